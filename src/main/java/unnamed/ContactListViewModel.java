/*
 * Supplies contact lists as LiveData: loadContacts fills contacts through a ContactLoader
 * callback, while groupContacts turns raw phone entries into one Contact per distinct number,
 * preferring names cached by a CallLogViewModel. Both contacts and rawContacts feed mergedContacts
 * through ContactsObserver instances told apart by an index. The application, the phone-number
 * parser and the CallLogViewModel are each built lazily on first use, so the parser is only set up
 * when groupContacts first runs.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactListViewModel extends AndroidViewModel {
    static public String EMPTY_QUERY = "";
    public final Lazy applicationLazy;
    public final Lazy phoneUtilLazy;
    public final MutableLiveData<List<Contact>> contacts;
    public final MutableLiveData<List<RawContact>> rawContacts;
    public final Lazy contactHelperLazy;
    public final MediatorLiveData<List<Contact>> mergedContacts;
    public String query;

    /**
     * The first call constructs the CallLogViewModel through ContactHelperFactory; later calls
     * reuse it.
     */
    public final CallLogViewModel getContactHelper() {
        return (CallLogViewModel) this.contactHelperLazy.getValue();
    }

    /**
     * Returns the Application held in applicationLazy, cast to whatever subtype the caller asks
     * for; asking for the wrong subtype fails with ClassCastException at the call site.
     */
    @Override
    public final <T extends Application> T getApplication() {
        return (T) this.applicationLazy.getValue();
    }

    public final void loadContacts() {
        class AllContactsConsumer extends Lambda implements Function1 {
            AllContactsConsumer() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                ArrayList allContacts = (ArrayList) value;
                Intrinsics.checkNotNullParameter(allContacts, "allContacts");
                // postValue rather than setValue lets the loader's callback run on any thread;
                // observers get the list on the main thread, and only the last of several quick
                // posts.
                contacts.postValue(allContacts);
                return Unit.INSTANCE;
            }
        }

        ContactLoader contactLoader = new ContactLoader(getApplication());
        ContactLoader.loadContacts(contactLoader, false, false, null, new AllContactsConsumer(), 7);
    }

    /**
     * Null input yields an empty list, not null.
     */
    public final List<Contact> groupContacts(List<RawContact> contacts) {
        ArrayList<Contact> res = new ArrayList<>();
        if (contacts == null) return res;

        // grouping will group ugly duplicates together
        ArrayList<RawContact> directContacts = new ArrayList<>();
        Iterator<RawContact> it = contacts.iterator();
        while (it.hasNext()) {
            RawContact item = it.next();
            // Only raw contacts of type 0 take part; all others are dropped before grouping.
            if (item.type == 0) {
                directContacts.add(item);
            }
        }

        // group by the parsed number, falling back to the raw number when parsing fails
        LinkedHashMap grouped = new LinkedHashMap();
        for (RawContact groupItem : directContacts) {
            Object number;
            try {
                // Numbers that differ only in format share a key: with a region such as US, "+1
                // 650 555 0100" and "(650) 555-0100" both parse to national number 6505550100.
                number = ((PhoneNumberUtil) this.phoneUtilLazy.getValue()).parse(groupItem.number, ViewFinder.getCountryCode(getApplication())).getNationalNumber();
            } catch (Exception e) {
                // A failed parse keys the entry by its raw String, which never equals a Long key,
                // so such entries group only with identical raw text.
                number = groupItem.number;
            }
            List group = (List) grouped.get(number);
            if (group == null) {
                group = new ArrayList();
                grouped.put(number, group);
            }
            group.add(groupItem);
        }

        // LinkedHashMap keeps groups in the order their first member appeared, so the output
        // follows the input order of first occurrences.
        Collection<List<RawContact>> groups = grouped.values();
        ArrayList<RawContact> uniqueContacts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));

        for (List<RawContact> group : groups) {
            // Only the first raw contact of each group survives; the rest contribute nothing, not
            // even their names.
            uniqueContacts.add((RawContact) CollectionsKt.first(group));
        }

        for (RawContact item : uniqueContacts) {
            Contact contact = PreferencesHelper.newContact(getApplication());

            // The cache is searched with the surviving entry's raw number, not with the grouping
            // key.
            CallLogViewModel.CachedContact cached = getContactHelper().findByNumber(item.number);

            String name;
            // A non-null cached name wins; otherwise the raw contact's own name is used.
            if (cached != null && (name = cached.name) != null) {
                ;
            } else {
                name = item.name;
            }

            String phonetic;
            // Phonetic follows the same cache-first rule, while the raw phonetic is still kept as
            // the original phonetic below.
            if (cached != null && (phonetic = cached.phonetic) != null) {
                ;
            } else {
                phonetic = item.phonetic;
            }

            contact.id = item.id;


            contact.setName(name);

            contact.setPhonetic(phonetic);
            contact.setOriginalPhonetic(item.phonetic);

            // Each Contact gets exactly one phone number, built from the raw number and its
            // normalized form.
            contact.setPhoneNumbers(CollectionsKt.arrayListOf(new PhoneNumber[]{
                    new PhoneNumber(item.number, 2,
                            "",
                            NumberUtils.normalizePhoneNumber(item.number))}));

            res.add(contact);
        }
        return res;
    }

    public ContactListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.applicationLazy = LazyKt.lazy(new ApplicationProvider(application));
        final class PhoneUtilFactory extends Lambda implements Function0 {
            PhoneUtilFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance((android.content.Context) getApplication());
                return phoneUtil;
            }
        }
        this.phoneUtilLazy = LazyKt.lazy(new PhoneUtilFactory());
        this.contacts = new MutableLiveData<List<Contact>>(CollectionsKt.emptyList());
        this.rawContacts = new MutableLiveData<List<RawContact>>(CollectionsKt.emptyList());
        final class ContactHelperFactory extends Lambda implements Function0 {
            ContactHelperFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                CallLogViewModel callerViewModel = new CallLogViewModel(getApplication());
                return callerViewModel;
            }
        }
        this.contactHelperLazy = LazyKt.lazy(new ContactHelperFactory());
        this.mergedContacts = new MediatorLiveData<List<Contact>>();
        // Each source gets its own ContactsObserver over this view model; the second argument
        // tells the two apart.
        this.mergedContacts.addSource(this.contacts, new ContactsObserver(this, 0));
        this.mergedContacts.addSource(this.rawContacts, new ContactsObserver(this, 1));
        this.query = "";
    }
}
