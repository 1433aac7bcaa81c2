/*
 * Filters a list of loaded contacts and hands the result back to the UI: when invoked with the
 * contacts, it keeps those matching the query by number or by display name, then narrows them to
 * one contact group if the group has an id, sorts them, and posts a ContactsUpdateTask for the
 * fragment on the main thread. Query, group, fragment and reset flag are fixed at construction, so
 * each load needs a new instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/** Filters the loaded contacts by the search query and the optional group, then posts the sorted result. */
public final class ContactFilter extends Lambda implements Function1 {
    public final ContactListPage fragment;
    public final boolean forceReset;
    public final ContactGroup group;
    public final String query;

    public ContactFilter(String query, ContactGroup group, ContactListPage fragment, boolean forceReset) {
        super(1);
        this.query = query;
        this.group = group;
        this.fragment = fragment;
        this.forceReset = forceReset;
    }

    @Override
    public Object invoke(Object value) {
        // The loader passes the whole contact list as the single untyped argument; the null check
        // throws before any filtering if it is missing.
        ArrayList allContacts = (ArrayList) value;
        Intrinsics.checkNotNullParameter(allContacts, "allContacts");
        String searchText = this.query;
        ArrayList matches = new ArrayList();
        Iterator it = allContacts.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Contact contact = (Contact) next;
            String displayName = contact.getNameToDisplay();
            // Four case-insensitive tests, any of which keeps the contact: a phone number match,
            // the query inside the name, the query inside the normalized name, and the normalized
            // query inside the name. An empty query is contained in every name, so then every
            // contact passes.
            if (contact.matchesNumber(searchText, true) || StringsKt.contains(displayName, searchText, true) || StringsKt.contains(NumberUtils.normalizeText(displayName), searchText, true) || StringsKt.contains(displayName, NumberUtils.normalizeText(searchText), true)) {
                matches.add(next);
            }
        }
        ContactGroup group = this.group;
        ArrayList groupMatches = new ArrayList();
        for (Object item : matches) {
            Contact contact = (Contact) item;
            boolean contains;
            // Without a group id every contact is kept
            if ((group != null ? group.id : null) != null) {
                Iterable contactGroups = contact.groups;
                // The capacity falls back to 10 only when the groups iterable is not a Collection.
                ArrayList groupIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(contactGroups, 10));
                for (ContactGroup contactGroup : (Iterable<ContactGroup>) contactGroups) {
                    groupIds.add(contactGroup.id);
                }
                Intrinsics.checkNotNull(group);
                contains = groupIds.contains(group.id);
            } else {
                contains = true;
            }
            if (contains) {
                groupMatches.add(item);
            }
        }
        // Sorting uses the natural ordering of the contacts, so Contact has to be comparable.
        List sorted = CollectionsKt.sorted(groupMatches);
        // Filtering may run off the main thread; posting the update task moves the view changes
        // back to it.
        Dispatcher.runOnMainThread(new ContactsUpdateTask(this.fragment, this.forceReset, sorted));
        return Unit.INSTANCE;
    }
}
