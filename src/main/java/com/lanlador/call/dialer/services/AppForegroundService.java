/*
 * Runs as a started, never-bound service that puts itself in the foreground with one ongoing,
 * silent notification on every start, and asks the system to restart it if it is killed.
 */
package com.lanlador.call.dialer.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lanlador.call.dialer.R;

/**
 * Keeps the app in the foreground while it is the default dialer (DialerBaseActivity.updateServices
 * enables and starts it), with a quiet notification on the app's call channel.
 */
public final class AppForegroundService extends Service {
    public static final int NOTIFICATION_ID = 421;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start posts under the same id, so a repeated start replaces the one notification.
        // The channel id must name a channel that already exists.
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, "call_notification_channel")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.foreground_service_text))
                .setOngoing(true)
                .setSilent(true)
                .build());
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
