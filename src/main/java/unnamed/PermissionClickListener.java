/*
 * One listener class serves both buttons, told apart by kind. Every kind other than 0 takes the
 * skip path.
 */
package unnamed;

import android.view.View;

import com.lanlador.call.dialer.view.ui.AskDefaultPermissionActivity;

/**
 * Buttons of the default-dialer page: kind 0 asks for the dialer role, kind 1 skips the page
 * (remembered as refuse_for_default) and moves on.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final AskDefaultPermissionActivity activity;
    public final int kind;

    public PermissionClickListener(AskDefaultPermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.setAsDefaultDialer(true);
        } else {
            // apply updates the in-memory preferences at once and writes to disk later, so any
            // read made right after already sees the refusal.
            PreferencesHelper.getConfig(activity).prefs.edit().putBoolean("refuse_for_default", true).apply();
            activity.showAppropriatePage();
        }
    }
}
