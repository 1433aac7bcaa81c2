/*
 * Copies the incoming intent, keeping its action, extras and data, and retargets it at
 * DialPadActivity. When a number can be read from the intent, the data is replaced by a tel: URI
 * built from it. The activity then finishes so it never stays on the back stack.
 */
package com.lanlador.call.dialer.view.ui.dialer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.lanlador.call.dialer.view.ui.dialpad.DialPadActivity;

import unnamed.DialerBaseActivity;

/**
 * Takes dial intents from other apps while this app is the default dialer (updateServices enables
 * it) and hands them, with the number from the intent, to the dial pad.
 */
public final class DialerActivity extends DialerBaseActivity {

    @Override
    public void handleDialerResult(ActivityResult result) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent dial = new Intent(getIntent()).setClass(this, DialPadActivity.class);
        String phone = getPhoneFromIntent(getIntent());
        if (phone != null) {
            dial.setData(Uri.fromParts("tel", phone, null));
        }
        startActivity(dial);
        finish();
    }
}
