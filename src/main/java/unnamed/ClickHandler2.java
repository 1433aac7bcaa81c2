/*
 * Routes clicks from several dialer screens through one View.OnClickListener. The switch in
 * onClick picks a branch by kind and casts target back to the type its constructor stored.
 * Depending on the branch, it forwards the click to a stored callback, shows or hides optional
 * contact-form groups, asks the owning DialerBaseActivity for a runtime permission with a callback
 * lambda, opens a web page through a Custom Tabs view intent, or starts the dial pad. Both fields
 * are final, so a listener keeps one behaviour for its whole life.
 */
package unnamed;

import com.lanlador.call.dialer.databinding.ContactBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.layout.ItemImageAndTwoText;
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.SelectContactActivity;
import com.lanlador.call.dialer.view.ui.dialpad.DialPadActivity;
import com.lanlador.call.dialer.view.ui.fragments.FavoriteFragment;
import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;
import com.lanlador.call.dialer.view.ui.fragments.SettingFragment;
import com.lanlador.call.dialer.view.ui.main.MainActivity;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

/**
 * One listener for seven click actions (kinds 0, 1 and the chip bar's own are in src/outside-build). Each
 * constructor fixes kind together with the target type that its branch casts, so the two always
 * match.
 */
public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. The constructors set only values 2 through 8, and any
     * other value makes onClick do nothing because the switch has no default.
     */
    public final int kind;
    /**
     * Typed as Object so that one field can hold every target type; onClick casts it back to the
     * type that matches kind.
     */
    public final Object target;

    /**
     * Each branch returns right after acting. The Kotlin null checks throw as soon as target or a
     * binding view is null, instead of failing deeper in the branch.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts as View.VISIBLE and becomes View.GONE only when the toggle is unchecked.
        int groupVisibility = View.VISIBLE;
        switch (this.kind) {
            case 2:
                ItemImageAndTwoText itemImageAndTwoText = (ItemImageAndTwoText) this.target;
                Intrinsics.checkNotNullParameter(itemImageAndTwoText, "this$0");
                // Forwards the clicked view to the item's optional callback; when no callback is
                // set, the click is ignored.
                Function1 listener = itemImageAndTwoText.onItemClickListener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    listener.invoke(view);
                    return;
                }
                return;
            case 3:
                // The toggle state is read at click time, so the groups always match the toggle as
                // it is after this click.
                ContactBinding contactBinding = (ContactBinding) this.target;
                Intrinsics.checkNotNullParameter(contactBinding, "$this_run");
                // One toggle shows or hides all eight optional field groups together.
                boolean isChecked = contactBinding.moreFieldsToggle.isChecked();
                View addressWrapper = contactBinding.addressWrapper;
                Intrinsics.checkNotNullExpressionValue(addressWrapper, "addressWrapper");
                addressWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                View imsWrapper = contactBinding.imsWrapper;
                Intrinsics.checkNotNullExpressionValue(imsWrapper, "imsWrapper");
                imsWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                View eventsWrapper = contactBinding.eventsWrapper;
                Intrinsics.checkNotNullExpressionValue(eventsWrapper, "eventsWrapper");
                eventsWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                View notesWrapper = contactBinding.notesWrapper;
                Intrinsics.checkNotNullExpressionValue(notesWrapper, "notesWrapper");
                notesWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                View ringtoneWrapper = contactBinding.ringtoneWrapper;
                Intrinsics.checkNotNullExpressionValue(ringtoneWrapper, "ringtoneWrapper");
                ringtoneWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                View organizationWrapper = contactBinding.organizationWrapper;
                Intrinsics.checkNotNullExpressionValue(organizationWrapper, "organizationWrapper");
                organizationWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                View websiteWrapper = contactBinding.websiteWrapper;
                Intrinsics.checkNotNullExpressionValue(websiteWrapper, "websiteWrapper");
                websiteWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                View groupWrapper = contactBinding.groupWrapper;
                Intrinsics.checkNotNullExpressionValue(groupWrapper, "groupWrapper");
                // The last group follows the same rule, through groupVisibility.
                if (!isChecked) {
                    groupVisibility = View.GONE;
                }
                groupWrapper.setVisibility(groupVisibility);
                return;
            case 4:
                SelectContactActivity selectContactActivity = (SelectContactActivity) this.target;
                Intrinsics.checkNotNullParameter(selectContactActivity, "this$0");
                // Asks for the contacts permission only when it is missing, with request code 5
                // and the lambda as the result callback; when the permission is already granted,
                // this branch does nothing.
                if (!PreferencesHelper.hasContactsPermission(selectContactActivity)) {
                    selectContactActivity.requestPermission(5, R.string.ask_permission_show_contact, true, new SelectContactsPermissionLambda(selectContactActivity));
                    return;
                }
                return;
            case 5:
                FavoriteFragment favoriteFragment = (FavoriteFragment) this.target;
                Intrinsics.checkNotNullParameter(favoriteFragment, "this$0");
                if (!PreferencesHelper.hasContactsPermission(favoriteFragment.requireContext())) {
                    // When getBaseActivity returns null, the click is dropped without asking for
                    // the permission.
                    DialerBaseActivity activity = favoriteFragment.getBaseActivity();
                    if (activity != null) {
                        activity.requestPermission(5, R.string.ask_permission_show_contact, true, new ShowContactsPermissionLambda(favoriteFragment));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                RecentFragment recentFragment = (RecentFragment) this.target;
                Intrinsics.checkNotNullParameter(recentFragment, "this$0");
                DialerBaseActivity recentActivity = recentFragment.getBaseActivity();
                if (recentActivity != null) {
                    // Unlike cases 4 and 5, this asks for the call-log permission with request
                    // code 10 without first checking whether it is already granted.
                    recentActivity.requestPermission(10, R.string.ask_permission_show_calllog, true, new CallLogPermissionLambda(recentFragment));
                    return;
                }
                return;
            case 7:
                SettingFragment settingFragment = (SettingFragment) this.target;
                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                DialerBaseActivity settingActivity = settingFragment.getBaseActivity();
                if (settingActivity != null) {
                    // Builds a Custom Tabs view intent for the page
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // A freshly built Intent never has the session extra, so this always adds it
                    // with a null binder; the Custom Tabs library treats the presence of this
                    // extra as marking the intent as a custom tab launch.
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle bundle = new Bundle();
                        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(bundle);
                    }
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.putExtras(new Bundle());
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    intent.setData(Uri.parse("https://apps.example/"));
                    // Launched from the activity context with a null options bundle, so default
                    // launch options apply.
                    ContextCompat.startActivity(settingActivity, intent, null);
                    return;
                }
                return;
            case 8:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // An explicit intent opens the dial pad activity on top of the main screen.
                mainActivity.startActivity(new Intent(mainActivity, DialPadActivity.class));
                return;
        }
    }

    /**
     * The constructors differ only by parameter type, so overload resolution chooses the kind; a
     * bare null argument is ambiguous and needs a cast.
     */
    public ClickHandler2(ItemImageAndTwoText itemImageAndTwoText) {
        this.kind = 2;
        this.target = itemImageAndTwoText;
    }

    public ClickHandler2(SelectContactActivity selectContactActivity) {
        this.kind = 4;
        this.target = selectContactActivity;
    }

    public ClickHandler2(FavoriteFragment favoriteFragment) {
        this.kind = 5;
        this.target = favoriteFragment;
    }

    public ClickHandler2(RecentFragment recentFragment) {
        this.kind = 6;
        this.target = recentFragment;
    }

    public ClickHandler2(SettingFragment settingFragment) {
        this.kind = 7;
        this.target = settingFragment;
    }

    public ClickHandler2(MainActivity mainActivity) {
        this.kind = 8;
        this.target = mainActivity;
    }

    /**
     * Kind 3 serves the contact form's more-fields toggle; this constructor is declared last but
     * is handled as case 3.
     */
    public ClickHandler2(ContactBinding contactBinding) {
        this.kind = 3;
        this.target = contactBinding;
    }
}
