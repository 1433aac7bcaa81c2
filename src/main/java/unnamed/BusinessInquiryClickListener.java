/*
 * Handles the business inquiry row in settings by opening a mail draft with the inquiry subject.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.fragments.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Business inquiry row: a mail to the app's address, like the feedback mail.
 */
public final class BusinessInquiryClickListener extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public BusinessInquiryClickListener(SettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        // Null when the fragment is detached, in which case no mail is started.
        DialerBaseActivity activity = this.fragment.getBaseActivity();
        if (activity != null) {
            // ACTION_SENDTO with a bare mailto: URI restricts the choice to mail apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.setting_business_inquiry));
            // The intent goes through PreferencesHelper.startActivitySafely rather than a direct
            // startActivity.
            PreferencesHelper.startActivitySafely(activity, intent);
        }
        return Unit.INSTANCE;
    }
}
