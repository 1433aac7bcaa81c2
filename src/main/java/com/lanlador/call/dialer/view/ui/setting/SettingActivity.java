/*
 * Hosts the settings screen and, before anything else, wires it into the object graph. The
 * activity's component is built from the application's AppComponent3 and injects the activity.
 * Every fragment that attaches afterwards is injected through a fragment component built from it.
 * All of this happens before super.onCreate, which is when restored fragments reattach.
 */
package com.lanlador.call.dialer.view.ui.setting;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.fragments.SettingFragment;

import unnamed.AppComponent3;
import unnamed.BaseApplication;
import unnamed.DialerBaseActivity;
import unnamed.InterstitialAdLoader;

/**
 * Settings screen: hosts SettingFragment (activity_setting). The graph injects this activity and
 * the fragment as it attaches; the interstitial starts loading here so clear call history can show
 * it.
 */
public final class SettingActivity extends DialerBaseActivity {
    /**
     * Filled by injectSettingActivity, so it is non-null only after that call.
     */
    public InterstitialAdLoader interstitialAdLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponent3 component = ((BaseApplication) getApplication()).component;
        // One activity component per onCreate. The attach listener captures it, so every fragment
        // of this activity instance shares it.
        AppComponent3.ActivityComponent activityComponent = component.retainedComponentBuilder().build().activityComponentBuilder().activity(this).build();
        activityComponent.injectSettingActivity(this);
        // Registered before super.onCreate so that fragments restored from saved state are
        // injected as they attach. Any fragment attached here must be a SettingFragment, otherwise
        // the cast throws.
        getSupportFragmentManager().addFragmentOnAttachListener((manager, fragment) ->
                activityComponent.fragmentComponentBuilder().fragment(fragment).build().injectSettingFragment((SettingFragment) fragment));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        interstitialAdLoader.dismiss();
    }

    @Override
    public void handleDialerResult(ActivityResult result) {
    }
}
