/*
 * Each emission of the observed Unit signal triggers one launch, so repeated emissions open the
 * settings screen again. The activity and the page binding are passed on untouched.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.Observer;

import com.lanlador.call.dialer.databinding.PermissionDrawOverlayBinding;
import com.lanlador.call.dialer.view.ui.AskDefaultPermissionActivity;
import com.lanlador.call.dialer.view.ui.DisplayOverlayCallback;

import kotlin.Unit;

/**
 * Second step of the overlay page's "Set": opens the system's draw-over-apps setting for this app;
 * DisplayOverlayCallback handles the return.
 */
public final class PermissionGrantListener implements Observer<Unit> {
    public final AskDefaultPermissionActivity activity;
    public final PermissionDrawOverlayBinding binding;

    public PermissionGrantListener(AskDefaultPermissionActivity activity, PermissionDrawOverlayBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onChanged(Unit unit) {
        // The package: uri narrows the settings screen to this app's own entry instead of the list
        // of all apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.launchIntent(intent, new DisplayOverlayCallback(activity, binding));
    }
}
