/*
 * Click handler for SettingFragment's theme colour row, typed as a raw one-argument Kotlin
 * function. It opens ThemeColorDialog on the fragment's base activity. The dialog receives a
 * callback that recreates that activity.
 */
package unnamed;

import android.view.View;

import com.lanlador.call.dialer.view.ui.fragments.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Theme colour row: opens ThemeColorDialog; once a colour is stored the screen is recreated in it.
 */
public final class ThemeColorClickListener extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public ThemeColorClickListener(SettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        // The clicked view argument is not read; only the fragment's activity matters.
        DialerBaseActivity activity = this.fragment.getBaseActivity();
        // When the fragment has no base activity, the click is ignored.
        if (activity != null) {
            // No reference to the dialog is kept here; the dialog's constructor receives the
            // activity and the callback.
            new ThemeColorDialog(activity, () -> {
                // recreate rebuilds the activity so its views are inflated again.
                activity.recreate();
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
