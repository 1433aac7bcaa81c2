/*
 * Receives Firebase Cloud Messaging token refresh callbacks and ignores the new token.
 */
package com.lanlador.call.dialer.services;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String token) {
        // The token is not used.
    }
}
