/*
 * Lets shared listing code treat each of these pages alike: it reaches the page's activity,
 * context, root view and ContactsAdapter only through these members, and can ask isAdded.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A page that lists contacts through ContactFilter and ContactsUpdateTask: the contacts page, the
 * group member picker and SelectContactActivity. Its layout has the ids contactPlaceholder, contactAccess, contactList
 * and llPlaceHolders.
 */
public interface ContactListPage {
    FragmentActivity getActivity();

    boolean isAdded();

    Context requireContext();

    View getView();

    ContactsAdapter getAdapter();
}
