/*
 * Updates a contact list page once it is invoked as a no-argument Kotlin function. When the page
 * is attached, it sets the placeholder and access-button texts from the contacts permission state
 * and shows either the placeholder layout or the list. It then hands the contacts to the page's
 * adapter. All view and adapter work goes through the fragment it was built with, and nothing
 * happens when that fragment is detached.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Refreshes a contact list page (ContactListPage) with a new list; does nothing unless the page
 * has an activity and is added.
 */
public final class ContactsUpdateTask extends Lambda implements Function0 {
    /**
     * When true, the adapter is given a null list before the new contacts are submitted.
     */
    public final boolean forceReset;
    public final List<Contact> contacts;
    public final ContactListPage fragment;

    public ContactsUpdateTask(ContactListPage fragment, boolean forceReset, List<Contact> contacts) {
        // The arity 0 passed to Lambda matches the argument-free invoke of Function0.
        super(0);
        this.fragment = fragment;
        this.forceReset = forceReset;
        this.contacts = contacts;
    }

    @Override
    public Object invoke() {
        // The guard matters because requireContext below throws IllegalStateException on a
        // fragment that is not attached to a context.
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            ContactListPage page = this.fragment;
            View view = page.getView();
            // With no view, the views are left as they are but the adapter is still updated.
            if (view != null) {
                List<Contact> list = this.contacts;
                MaterialTextView materialTextView = view.findViewById(R.id.contactPlaceholder);
                Context context = page.requireContext();
                // The placeholder says no contacts were found when permission is held, and that
                // contacts could not be accessed when it is not.
                int placeholderText = R.string.no_contacts_found;
                if (!PreferencesHelper.hasContactsPermission(context)) {
                    placeholderText = R.string.could_not_access_contacts;
                }
                materialTextView.setText(placeholderText);
                MaterialButton materialButton = view.findViewById(R.id.contactAccess);
                Context accessContext = page.requireContext();
                // Without permission the button offers to request access, and with it the button
                // offers to create a new contact.
                int accessText = R.string.request_access;
                if (PreferencesHelper.hasContactsPermission(accessContext)) {
                    accessText = R.string.create_new;
                }
                materialButton.setText(accessText);
                // An empty list shows the placeholder text and layout and hides the RecyclerView.
                // A non-empty list does the opposite and also hides the button.
                if (list.isEmpty()) {
                    ViewVisibility.show(materialTextView);
                    ViewVisibility.hideIf(materialButton, PreferencesHelper.hasContactsPermission(page.requireContext()));
                    RecyclerView recyclerView = view.findViewById(R.id.contactList);
                    ViewVisibility.hide(recyclerView);
                    LinearLayoutCompat linearLayoutCompat = view.findViewById(R.id.llPlaceHolders);
                    ViewVisibility.show(linearLayoutCompat);
                } else {
                    ViewVisibility.hide(materialTextView);
                    ViewVisibility.hide(materialButton);
                    RecyclerView recyclerView2 = view.findViewById(R.id.contactList);
                    ViewVisibility.show(recyclerView2);
                    LinearLayoutCompat linearLayoutCompat2 = view.findViewById(R.id.llPlaceHolders);
                    ViewVisibility.hide(linearLayoutCompat2);
                }
            }
            // The null submission comes first, so the list submitted below starts from an emptied
            // adapter.
            if (this.forceReset) {
                this.fragment.getAdapter().submitList(null);
            }
            // Sorted by name (Contact's own order) only when the adapter has sorting enabled.
            List sortedList = this.fragment.getAdapter().sortEnabled ? CollectionsKt.sorted(this.contacts) : this.contacts;
            // submitContacts puts the members of the adapter's group first (none without a group).
            this.fragment.getAdapter().submitContacts(sortedList);
        }
        // Unit is returned because Function0 must yield a value, and Kotlin callers treat it as no
        // result.
        return Unit.INSTANCE;
    }
}
