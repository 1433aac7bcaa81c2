/*
 * Handles the blocked numbers row in settings by starting the screen that manages the list.
 */
package unnamed;

import android.content.Intent;

import com.lanlador.call.dialer.view.ui.call.ManageBlockedNumbersActivity;
import com.lanlador.call.dialer.view.ui.fragments.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Blocked numbers row: opens ManageBlockedNumbersActivity.
 */
public final class CallBlockClickListener extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public CallBlockClickListener(SettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        // Without an attached DialerBaseActivity the click does nothing.
        DialerBaseActivity activity = this.fragment.getBaseActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ManageBlockedNumbersActivity.class));
        }
        return Unit.INSTANCE;
    }
}
