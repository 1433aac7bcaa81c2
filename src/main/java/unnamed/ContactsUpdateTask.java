package unnamed;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;

import java.util.List;

/**
 * Refreshes the contact picker with a new list; does nothing unless the fragment's j() is non-null
 * and I() is true.
 */
public final class ContactsUpdateTask extends LambdaBase implements Invokable {
    public final boolean forceReset;
    public final List<Contact> contacts;
    public final ContactPickerDialogFragment fragment;

    public ContactsUpdateTask(ContactPickerDialogFragment contactPickerDialogFragment, boolean z, List<Contact> list) {
        super(0);
        this.fragment = contactPickerDialogFragment;
        this.forceReset = z;
        this.contacts = list;
    }

    @Override
    public Object invoke() {
        if (this.fragment.j() != null && this.fragment.I()) {
            ContactPickerDialogFragment contactPickerDialogFragment = this.fragment;
            RecentBinding recentBinding = contactPickerDialogFragment.binding;
            // With no binding, the views are left as they are but the adapter is still updated.
            if (recentBinding != null) {
                List<Contact> list = this.contacts;
                MaterialTextView materialTextView = recentBinding.contactPlaceholder;
                Context h0 = contactPickerDialogFragment.h0();
                int i = R.string.no_contacts_found;
                // Placeholder text and button label both switch on contacts permission.
                if (!PreferencesHelper.hasContactsPermission(h0)) {
                    i = R.string.could_not_access_contacts;
                }
                materialTextView.setText(i);
                MaterialButton materialButton = (MaterialButton) recentBinding.contactAccess;
                Context h02 = contactPickerDialogFragment.h0();
                int i2 = R.string.request_access;
                if (PreferencesHelper.hasContactsPermission(h02)) {
                    i2 = R.string.create_new;
                }
                materialButton.setText(i2);
                // An empty list shows the placeholders and hides the list; a non-empty list does
                // the reverse and always hides the access button.
                if (list.isEmpty()) {
                    ViewVisibility.show(recentBinding.contactPlaceholder);
                    MaterialButton contactAccess = (MaterialButton) recentBinding.contactAccess;
                    ViewVisibility.applyVisibility(contactAccess, PreferencesHelper.hasContactsPermission(contactPickerDialogFragment.h0()));
                    RecyclerView recyclerView = recentBinding.contactList;
                    ViewVisibility.hide(recyclerView);
                    LinearLayoutCompat linearLayoutCompat = recentBinding.llPlaceHolders;
                    ViewVisibility.show(linearLayoutCompat);
                } else {
                    ViewVisibility.hide(recentBinding.contactPlaceholder);
                    MaterialButton materialButton2 = (MaterialButton) recentBinding.contactAccess;
                    ViewVisibility.hide(materialButton2);
                    RecyclerView recyclerView2 = recentBinding.contactList;
                    ViewVisibility.show(recyclerView2);
                    LinearLayoutCompat linearLayoutCompat2 = recentBinding.llPlaceHolders;
                    ViewVisibility.hide(linearLayoutCompat2);
                }
            }
            // With forceReset the adapter first receives null, then the new list.
            if (this.forceReset) {
                this.fragment.getAdapter().x(null);
            }
            // Sorted with ContactComparator only when the adapter has sorting enabled.
            List sortedList = this.fragment.getAdapter().sortEnabled ? ListUtils.sorted(this.contacts, new ContactComparator<>()) : this.contacts;
            this.fragment.getAdapter().x(sortedList);
        }
        return UnitValue.INSTANCE;
    }
}
