/*
 * One click listener serving six actions: each constructor stores its two arguments in first and
 * second and sets kind, and onClick switches on kind and casts both fields back to the matching
 * types. Kind 0 disconnects a call, 1 stores a refusal flag and asks the permission activity to
 * show the appropriate page, 2 and 3 remove a number or email row from the edit form, 4 opens an
 * address through a geo VIEW intent, and 5 calls a phone number.
 */
package unnamed;

import com.lanlador.call.dialer.databinding.ContactBinding;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlador.call.dialer.model.DialerCall;
import com.lanlador.call.dialer.view.ui.AskDefaultPermissionActivity;
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * The casts in onClick rely on these fields holding exactly the pair the constructor stored
     * for the same kind; any other pairing fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    /**
     * Values 0 to 4 have their own branches and anything else falls to the default branch; only
     * the PhoneNumber constructor sets 5.
     */
    public final int kind;

    public ClickActionListener(AskDefaultPermissionActivity.PermissionPagerAdapter permissionPagerAdapter, AskDefaultPermissionActivity askDefaultPermissionActivity) {
        this.kind = 1;
        this.first = permissionPagerAdapter;
        this.second = askDefaultPermissionActivity;
    }

    public ClickActionListener(EditContactActivity editContactActivity, ContactRowHolder emailEntry) {
        this.kind = 3;
        this.first = editContactActivity;
        this.second = emailEntry;
    }

    public ClickActionListener(EditContactActivity editContactActivity, ContactEntry contactEntry) {
        this.kind = 2;
        this.first = editContactActivity;
        this.second = contactEntry;
    }

    public ClickActionListener(ViewContactActivity viewContactActivity, PhoneNumber phoneNumber) {
        this.kind = 5;
        this.first = viewContactActivity;
        this.second = phoneNumber;
    }

    public ClickActionListener(ViewContactActivity viewContactActivity, AddressInfo addressInfo) {
        this.kind = 4;
        this.first = viewContactActivity;
        this.second = addressInfo;
    }

    public ClickActionListener(CallPresenter presenter, DialerCall dialerCall) {
        this.kind = 0;
        this.first = presenter;
        this.second = dialerCall;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CallPresenter presenter = (CallPresenter) this.first;
                DialerCall dialerCall = (DialerCall) this.second;
                Intrinsics.checkNotNullParameter(presenter, "");
                Intrinsics.checkNotNullParameter(dialerCall, "$call");
                try {
                    // A failed disconnect becomes an error toast; the finally block refreshes the
                    // host after either return, so the screen updates whether or not disconnect
                    // threw.
                    dialerCall.disconnect();
                    return;
                } catch (Exception e) {
                    Dispatcher.showErrorToast(presenter.host.requireContext(), e, 0, 2);
                    return;
                } finally {
                    presenter.host.refresh();
                }
            case 1:
                AskDefaultPermissionActivity.PermissionPagerAdapter permissionPagerAdapter = (AskDefaultPermissionActivity.PermissionPagerAdapter) this.first;
                AskDefaultPermissionActivity askDefaultPermissionActivity = (AskDefaultPermissionActivity) this.second;
                Intrinsics.checkNotNullParameter(permissionPagerAdapter, "");
                Intrinsics.checkNotNullParameter(askDefaultPermissionActivity, "");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so showAppropriatePage can already see the flag.
                PreferencesHelper.getConfig(permissionPagerAdapter.activity).prefs.edit().putBoolean("refuse_for_floating", true).apply();
                askDefaultPermissionActivity.showAppropriatePage();
                return;
            case 2:
                EditContactActivity editContactActivity = (EditContactActivity) this.first;
                ContactEntry contactEntry = (ContactEntry) this.second;
                Intrinsics.checkNotNullParameter(editContactActivity, "");
                Intrinsics.checkNotNullParameter(contactEntry, "$this_apply");
                ContactBinding contactBinding = editContactActivity.binding;
                // A null binding means the lateinit property was never set; Kotlin's
                // uninitialized-property exception is thrown and no row is removed.
                if (contactBinding != null) {
                    contactBinding.contactNumbersHolder.removeView(contactEntry.root());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                EditContactActivity editContactActivity2 = (EditContactActivity) this.first;
                ContactRowHolder emailEntry = (ContactRowHolder) this.second;
                Intrinsics.checkNotNullParameter(editContactActivity2, "");
                Intrinsics.checkNotNullParameter(emailEntry, "$this_run");
                ContactBinding contactBinding2 = editContactActivity2.binding;
                if (contactBinding2 != null) {
                    contactBinding2.contactEmailsHolder.removeView(emailEntry.root());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                ViewContactActivity viewContactActivity = (ViewContactActivity) this.first;
                AddressInfo addressInfo = (AddressInfo) this.second;
                Intrinsics.checkNotNullParameter(viewContactActivity, "");
                Intrinsics.checkNotNullParameter(addressInfo, "$address");
                String address = addressInfo.address;
                Intrinsics.checkNotNullParameter(address, "address");
                // The address is percent-encoded into a geo query with zero coordinates, e.g. "1
                // Main St" becomes geo:0,0?q=1%20Main%20St, so the receiving app searches for the
                // text.
                PreferencesHelper.startActivitySafely(viewContactActivity, new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=" + Uri.encode(address))));
                return;
            default:
                ViewContactActivity viewContactActivity2 = (ViewContactActivity) this.first;
                PhoneNumber phoneNumber = (PhoneNumber) this.second;
                Intrinsics.checkNotNullParameter(viewContactActivity2, "");
                Intrinsics.checkNotNullParameter(phoneNumber, "$phoneNumber");
                // As default dialer the app shows its own dialog for the number, with a listener
                // bound to this number; otherwise it hands the number straight to callNumber.
                if (PreferencesHelper.isDefaultDialer(viewContactActivity2)) {
                    new DialogPresenter(viewContactActivity2, phoneNumber.value, new PhoneNumberListener(viewContactActivity2, phoneNumber));
                    return;
                } else {
                    ContactActionsKt.callNumber(viewContactActivity2, phoneNumber.value);
                    return;
                }
        }
    }
}
