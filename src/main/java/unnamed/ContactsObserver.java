/*
 * A LiveData observer registered on both sources. Every change rebuilds the merged list from
 * scratch, reading both current values and ignoring the one it was handed.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps ContactListViewModel.mergedContacts as the loaded contacts followed by the plain numbers
 * grouped into contacts, whichever of the two sources changed (kind 0 contacts, 1 numbers).
 */
public final class ContactsObserver implements Observer<Object> {
    public final ContactListViewModel viewModel;
    public final int kind;

    public ContactsObserver(ContactListViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        List<Contact> contacts = viewModel.contacts.getValue();
        // Copied, so adding the grouped numbers never changes the list that contacts holds; a null
        // contacts value counts as empty.
        ArrayList<Contact> merged = new ArrayList<>(contacts == null ? new ArrayList<>() : contacts);
        merged.addAll(viewModel.groupContacts(viewModel.rawContacts.getValue()));
        viewModel.mergedContacts.setValue(merged);
    }
}
