/*
 * Click handler for the settings row that shares the app: it formats the share text with the
 * package name and passes it to shareText.
 */
package unnamed;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.fragments.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Share app row: shares a line with the app's store link through the system chooser.
 */
public final class AppShareClickListener extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public AppShareClickListener(SettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        // Null once the fragment is detached; the click is then ignored.
        DialerBaseActivity activity = this.fragment.getBaseActivity();
        if (activity != null) {
            // The package name fills the placeholder in share_app_text, which lets the text point
            // to this app's own listing.
            ContactActionsKt.shareText(activity, activity.getString(R.string.share_app_text, activity.getPackageName()));
        }
        return Unit.INSTANCE;
    }
}
