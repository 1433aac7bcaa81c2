package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlador.call.dialer.model.DialerCall;
import com.lanlador.call.dialer.view.ui.AskDefaultPermissionActivity;
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public ClickActionListener(AskDefaultPermissionActivity.PermissionPagerAdapter permissionPagerAdapter, AskDefaultPermissionActivity askDefaultPermissionActivity) {
        this.kind = 1;
        this.first = permissionPagerAdapter;
        this.second = askDefaultPermissionActivity;
    }

    public ClickActionListener(EditContactActivity editContactActivity, EmailEntry emailEntry) {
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

    public ClickActionListener(PresenterBase presenterBase, DialerCall dialerCall) {
        this.kind = 0;
        this.first = presenterBase;
        this.second = dialerCall;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PresenterBase presenterBase = (PresenterBase) this.first;
                DialerCall dialerCall = (DialerCall) this.second;
                nq5.f(presenterBase, "");
                nq5.f(dialerCall, "$call");
                CallPresenter callPresenter = (CallPresenter) presenterBase;
                try {
                    dialerCall.disconnect();
                    return;
                } catch (Exception e) {
                    Dispatcher.showToast(callPresenter.host.requireContext(), e, 0, 2);
                    return;
                } finally {
                    callPresenter.host.hideProgress();
                }
            case 1:
                AskDefaultPermissionActivity.PermissionPagerAdapter permissionPagerAdapter = (AskDefaultPermissionActivity.PermissionPagerAdapter) this.first;
                AskDefaultPermissionActivity askDefaultPermissionActivity = (AskDefaultPermissionActivity) this.second;
                nq5.f(permissionPagerAdapter, "");
                nq5.f(askDefaultPermissionActivity, "");
                PreferencesHelper.getInstance(permissionPagerAdapter.activity).preferences.edit().putBoolean("refuse_for_floating", true).apply();
                askDefaultPermissionActivity.showAppropriatePage();
                return;
            case 2:
                EditContactActivity editContactActivity = (EditContactActivity) this.first;
                ContactEntry contactEntry = (ContactEntry) this.second;
                int i = EditContactActivity.REQUEST_CODE;
                nq5.f(editContactActivity, "");
                nq5.f(contactEntry, "$this_apply");
                ContactBinding contactBinding = editContactActivity.binding;
                if (contactBinding != null) {
                    contactBinding.phoneContainer.removeView(contactEntry.getView());
                    return;
                } else {
                    nq5.k("binding");
                    throw null;
                }
            case 3:
                EditContactActivity editContactActivity2 = (EditContactActivity) this.first;
                EmailEntry emailEntry = (EmailEntry) this.second;
                int i2 = EditContactActivity.REQUEST_CODE;
                nq5.f(editContactActivity2, "");
                nq5.f(emailEntry, "$this_run");
                ContactBinding contactBinding2 = editContactActivity2.binding;
                if (contactBinding2 != null) {
                    contactBinding2.emailContainer.removeView(emailEntry.getView());
                    return;
                } else {
                    nq5.k("binding");
                    throw null;
                }
            case 4:
                ViewContactActivity viewContactActivity = (ViewContactActivity) this.first;
                AddressInfo addressInfo = (AddressInfo) this.second;
                int i3 = ViewContactActivity.REQUEST_CODE;
                nq5.f(viewContactActivity, "");
                nq5.f(addressInfo, "$address");
                String address = addressInfo.address;
                nq5.f(address, "address");
                PreferencesHelper.startActivitySafely(viewContactActivity, new Intent("android.intent.action.VIEW", Uri.parse("" + Uri.encode(address))));
                return;
            default:
                ViewContactActivity viewContactActivity2 = (ViewContactActivity) this.first;
                PhoneNumber phoneNumber = (PhoneNumber) this.second;
                int i4 = ViewContactActivity.REQUEST_CODE;
                nq5.f(viewContactActivity2, "");
                nq5.f(phoneNumber, "$phoneNumber");
                if (PreferencesHelper.getInstance(viewContactActivity2).isDefaultDialer()) {
                    new DialogPresenter(viewContactActivity2, phoneNumber.value, new PhoneNumberListener(viewContactActivity2, phoneNumber));
                    return;
                } else {
                    ActivityKt.callNumber(viewContactActivity2, phoneNumber.value);
                    return;
                }
        }
    }
}
