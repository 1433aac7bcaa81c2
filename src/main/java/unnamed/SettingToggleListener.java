/*
 * Saves the dialer's switch settings to the config preferences whenever a switch's checked state
 * changes. The kind chosen at construction decides which preference key receives the new state.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.lanlador.call.dialer.view.ui.fragments.SettingFragment;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;
    /**
     * A kind of 0 writes vibrate_when_dial, and any other value writes tone_when_dial.
     */
    public final int kind;

    public SettingToggleListener(SettingFragment settingFragment, int kind) {
        this.kind = kind;
        this.fragment = settingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                Fragment settingFragment = this.fragment;
                SharedPreferences sharedPreferences = PreferencesHelper.getConfig(settingFragment.requireContext()).prefs;
                // apply updates the in-memory preferences at once and writes them to disk
                // asynchronously, so the listener never blocks on storage.
                sharedPreferences.edit().putBoolean("vibrate_when_dial", isChecked).apply();
                return;
            default:
                Fragment toneFragment = this.fragment;
                SharedPreferences tonePrefs = PreferencesHelper.getConfig(toneFragment.requireContext()).prefs;
                tonePrefs.edit().putBoolean("tone_when_dial", isChecked).apply();
                return;
        }
    }
}
