/*
 * Builds the activity's injection component, injects itself and arranges for each attached
 * fragment to be injected as a DialFragment, all before super.onCreate. On a fresh start it shows
 * the sheet and fills in the number from a tel: intent. User actions come back through the
 * DialListener methods, and a call request goes to callNumber along with this activity's intent.
 */
package com.lanlador.call.dialer.view.ui.dialpad;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import unnamed.AppComponent3;
import unnamed.BaseApplication;
import unnamed.ContactActionsKt;
import unnamed.DialFragment;
import unnamed.DialerBaseActivity;

/**
 * The dial pad: shows DialFragment as a bottom sheet, is its DialListener and places the call.
 * Always-enabled DIAL handler, so a tel: number from another app arrives typed in.
 */
public final class DialPadActivity extends DialerBaseActivity implements DialFragment.DialListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponent3 component = ((BaseApplication) getApplication()).component;
        AppComponent3.ActivityComponent activityComponent = component.retainedComponentBuilder().build().activityComponentBuilder().activity(this).build();
        activityComponent.injectDialPadActivity(this);
        // Registered before super.onCreate because a sheet restored after recreation is attached
        // during that call and must be injected too.
        getSupportFragmentManager().addFragmentOnAttachListener((manager, fragment) ->
                activityComponent.fragmentComponentBuilder().fragment(fragment).build().injectDetailFragment((DialFragment) fragment));
        super.onCreate(savedInstanceState);
        // The screen is the sheet: once it is gone (closed, swiped away, dismissed) the activity ends.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
                // A configuration change also detaches the sheet; skipping finish in that case
                // lets the recreated activity restore it.
                if (fragment instanceof DialFragment && !isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
        // Runs only on first creation: after recreation the fragment manager brings the sheet back
        // itself, so showing it again would stack two sheets.
        if (savedInstanceState == null) {
            DialFragment fragment = new DialFragment();
            fragment.show(getSupportFragmentManager(), DialFragment.TAG);
            Uri data = getIntent().getData();
            if (data != null && "tel".equals(data.getScheme()) && data.getSchemeSpecificPart() != null) {
                fragment.setNumber(data.getSchemeSpecificPart());
            }
        }
    }

    @Override
    public void onDigitPressed(char digit) {
    }

    @Override
    public void onNumberChanged(String number) {
    }

    @Override
    public void onCallRequested(String number) {
        // A blank or all-space number, such as "  ", places no call.
        if (!number.trim().isEmpty()) {
            ContactActionsKt.callNumber(this, number, getIntent());
        }
    }

    @Override
    public void handleDialerResult(ActivityResult result) {
    }
}
