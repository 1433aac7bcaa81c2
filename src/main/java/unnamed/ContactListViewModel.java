package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ContactListViewModel extends k3 {
    static public String EMPTY_QUERY = "";
    public final xf0 applicationLazy;
    public final xf0 phoneUtilLazy;
    public final xm0<List<Contact>> contacts;
    public final xm0<List<RawContact>> rawContacts;
    public final xf0 contactHelperLazy;
    public final bl0<List<Contact>> mergedContacts;
    public String query;

    public final CallLogViewModel getContactHelper() {
        return (CallLogViewModel) this.contactHelperLazy.getValue();
    }

    public final Application getApplication() {
        return (Application) this.applicationLazy.getValue();
    }

    public final void loadContacts() {
        class AllContactsConsumer extends uf0 implements k50 {
            AllContactsConsumer() {
                super(1);
            }

            @Override
            public Object i(Object value) {
                ArrayList allContacts = (ArrayList) value;
                nq5.f(allContacts, "allContacts");
                contacts.k(allContacts);
                return ye1.a;
            }
        }

        ContactLoader contactLoader = new ContactLoader(getApplication());
        ContactLoader.load(contactLoader, false, false, null, new AllContactsConsumer(), 7);
    }

    public final List<Contact> groupContacts(List<RawContact> contacts) {
        ArrayList<Contact> res = new ArrayList<>();
        if (contacts == null) return res;

        // grouping will group ugly duplicates together
        ArrayList<RawContact> directContacts = new ArrayList<>();
        Iterator<RawContact> it = contacts.iterator();
        while (it.hasNext()) {
            RawContact item = (RawContact) it.next();
            if (item.type == 0) {
                directContacts.add(item);
            }
        }

        // group by the parsed number, falling back to the raw number when parsing fails
        LinkedHashMap grouped = new LinkedHashMap();
        for (RawContact groupItem : directContacts) {
            Object number;
            try {
                number = ((io.michaelrocks.libphonenumber.android.a) this.phoneUtilLazy.getValue()).n(groupItem.number, ViewFinder.getCountryIso(getApplication())).q;
            } catch (Exception e) {
                number = groupItem.number;
            }
            List group = (List) grouped.get(number);
            if (group == null) {
                group = new ArrayList();
                grouped.put(number, group);
            }
            group.add(groupItem);
        }

        Collection<List<RawContact>> groups = grouped.values();
        ArrayList<RawContact> uniqueContacts = new ArrayList<>(xg.g(groups, 10));

        for (List<RawContact> group : groups) {
            uniqueContacts.add((RawContact) ah.k(group));
        }

        for (RawContact item : uniqueContacts) {
            Contact contact = PreferencesHelper.newContact(getApplication());

            CallLogViewModel.CachedContact log = getContactHelper().findByNumber(item.number);

            String name;
            if (log != null && (name = log.name) != null) {
                ;
            } else {
                name = item.name;
            }

            String phonetic;
            if (log != null && (phonetic = log.phonetic) != null) {
                ;
            } else {
                phonetic = item.phonetic;
            }

            contact.id = item.id;


            contact.setName(name);

            contact.setPhonetic(phonetic);
            contact.setOriginalPhonetic(item.phonetic);

            contact.setPhoneNumbers(q01.a(new PhoneNumber[]{
                    new PhoneNumber(item.number, 2,
                            "",
                            NumberFormatter.normalize(item.number))}));

            res.add(contact);
        }
        return res;
    }

    public ContactListViewModel(Application application) {
        super(application);
        nq5.f(application, "application");
        this.applicationLazy = cg0.a(new ApplicationProvider(application));
        final class PhoneUtilFactory extends uf0 implements z40 {
            PhoneUtilFactory() {
                super(0);
            }

            @Override
            public Object c() {
                io.michaelrocks.libphonenumber.android.a phoneUtil = io.michaelrocks.libphonenumber.android.a.b(getApplication());
                return phoneUtil;
            }
        }
        this.phoneUtilLazy = cg0.a(new PhoneUtilFactory());
        this.contacts = new xm0<List<Contact>>(ox.p);
        this.rawContacts = new xm0<List<RawContact>>(ox.p);
        final class ContactHelperFactory extends uf0 implements z40 {
            ContactHelperFactory() {
                super(0);
            }

            @Override
            public Object c() {
                CallLogViewModel callerViewModel = new CallLogViewModel(getApplication());
                return callerViewModel;
            }
        }
        this.contactHelperLazy = cg0.a(new ContactHelperFactory());
        this.mergedContacts = new bl0<List<Contact>>();
        this.mergedContacts.l(this.contacts, new ContactsObserver(this, 0));
        this.mergedContacts.l(this.rawContacts, new ContactsObserver(this, 1));
        this.query = "";
    }
}
