/*
 * Handles clicks on the settings screen's date-and-time row, written as a one-argument Kotlin
 * function that shows the date format dialog over the fragment's activity.
 */
package unnamed;

import com.lanlador.call.dialer.view.ui.fragments.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Date and time row: opens DateFormatDialog, whose OK (ClickDispatcher case 1) stores the format.
 */
public final class DateTimeClickListener extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public DateTimeClickListener(SettingFragment fragment) {
        // Arity 1 matches Function1: the clicked view is the only argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        DialerBaseActivity activity = this.fragment.getBaseActivity();
        // With a null activity the click does nothing and still returns Unit.
        if (activity != null) {
            new DateFormatDialog(activity, () -> Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
