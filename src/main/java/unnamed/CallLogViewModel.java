/*
 * Every load follows the same chain: loadCalls refreshes the contact cache, queries the call log
 * newest first, attaches contact names and photos through findRecord, filters with matches and
 * optionally groups with groupCalls. The cache callLogs is shared state, replaced by loadCalls and
 * getContactByNumber and read by findContact and findByNumber, so those lookups see the contacts
 * of the most recent load. All work runs synchronously on the caller's thread, including the
 * provider queries.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.format.DateUtils;

import androidx.lifecycle.MutableLiveData;

import com.lanlador.call.dialer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The call log as the recents page and the call details screen show it (CallDetailsPresenter is
 * this class). loadCalls reads CallLog.Calls (with the read-call-log permission), keeps the calls
 * of the given type that match the query, and for the recents page groups consecutive calls of
 * one number on one day into a row and puts a header row before each day. The contacts with their
 * numbers are cached in callLogs for names, photos and the search fallback.
 */
public final class CallLogViewModel {
    public final Context context;
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    public Function1 pendingCallback;
    public final MutableLiveData<Object> callsData = new MutableLiveData<>();
    /**
     * Despite its name, it holds contacts with their phone numbers and not calls. Each load
     * replaces it wholesale.
     */
    public ArrayList<RecentCallRecord> callLogs = new ArrayList<>();

    /**
     * A caller's name and photo, as findContact returns them.
     */
    public static final class ContactInfo {
        public final String name;
        public final String photoUri;

        public ContactInfo(String name, String photoUri) {
            this.name = name;
            this.photoUri = photoUri;
        }
    }

    /**
     * Only findByNumber creates these here, and it always leaves phonetic empty.
     */
    public static final class CachedContact {
        public final String name;
        public final String phonetic;

        public CachedContact(String name, String phonetic) {
            this.name = name;
            this.phonetic = phonetic;
        }
    }

    public CallLogViewModel(Context context) {
        this.context = context;
    }

    /**
     * Hands the matching calls to callback. group is set for the recents page (grouped rows with
     * date headers) and unset for one number's history (every call on its own).
     */
    public void loadCalls(String query, boolean group, Integer type, Function1<? super ArrayList<RecentCall>, Unit> callback) {
        // The contact cache is refreshed before reading the log, so rows pick up name changes made
        // since the last load.
        callLogs = loadContacts();
        ArrayList<RecentCall> calls = new ArrayList<>();
        // Without the permission the list stays empty, and the callback still runs with that empty
        // list, grouped or not.
        if (PreferencesHelper.hasPermission(context, PreferencesHelper.PERMISSION_READ_CALL_LOG)) {
            String[] projection = {CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.CACHED_PHOTO_URI, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE};
            // A null type selects every call type. Otherwise the type is bound as a selection
            // argument.
            String selection = type != null ? CallLog.Calls.TYPE + " = ?" : null;
            String[] args = type != null ? new String[]{String.valueOf(type)} : null;
            try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, selection, args,
                    CallLog.Calls.DATE + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    // Column indices follow the projection order: 0 _ID, 1 NUMBER, 2 CACHED_NAME,
                    // 3 CACHED_PHOTO_URI, 4 DATE, 5 DURATION, 6 TYPE.
                    String number = cursor.getString(1);
                    RecentCallRecord record = findRecord(number);
                    String name = cursor.getString(2);
                    String photo = cursor.getString(3);
                    // A matching contact's name, photo and id take precedence over the log's
                    // cached values; without one the id is 0. DATE is in milliseconds and is
                    // stored divided by 1000, as an int of seconds.
                    RecentCall call = new RecentCall(cursor.getInt(0), number,
                            record != null ? record.name : name, record != null ? record.photoUri : photo,
                            record != null ? record.id : 0, (int) (cursor.getLong(4) / 1000),
                            cursor.getInt(5), cursor.getInt(6));
                    if (matches(call, query)) {
                        calls.add(call);
                    }
                }
            } catch (Exception e) {
                // no readable call log: no calls
            }
        }
        // The callback runs on this thread, before loadCalls returns.
        callback.invoke(group ? groupCalls(calls) : calls);
    }

    /** A call matches an empty query, a query in its name, or a query's digits in its number. */
    public static boolean matches(RecentCall call, String query) {
        // A null or empty query matches every call.
        if (query == null || query.isEmpty()) {
            return true;
        }
        // The name is tried first, ignoring case, both as it is and after normalizeText on name
        // and query.
        if (StringsKt.contains(call.name, query, true)
                || StringsKt.contains(NumberUtils.normalizeText(call.name), NumberUtils.normalizeText(query), true)) {
            return true;
        }
        // Only a query without letters is looked for in the number ("555-01" finds 5550100).
        String digits = query.matches(".*\\p{L}.*") ? "" : NumberUtils.normalizePhoneNumber(query);
        // The digit test compares normalized numbers. For example, "Bob" contains a letter, so it
        // gives no digits and can only match through the name.
        return !digits.isEmpty() && NumberUtils.normalizePhoneNumber(call.phoneNumber).contains(digits);
    }

    /**
     * Folds each call into the row before it when both have the same number and day, and puts a
     * header row (labelled "today" or the date) before the first row of each day.
     */
    public ArrayList<RecentCall> groupCalls(ArrayList<RecentCall> calls) {
        ArrayList<RecentCall> rows = new ArrayList<>();
        RecentCall previous = null;
        for (RecentCall call : calls) {
            // With no previous row the day counts as changed, so the list always opens with a
            // header.
            boolean sameDay = previous != null && dayOf(previous.date) == dayOf(call.date);
            if (sameDay && PhoneNumberUtils.compare(previous.phoneNumber, call.phoneNumber)) {
                // A run of neighbouring calls with the same number on the same day folds into the
                // run's first, newest call. previous stays on that call, so later calls keep
                // joining it. Example: today A 10:00, A 9:00, B 8:00, yesterday A gives header, A
                // with the 9:00 call inside, B, header, A.
                previous.groupedCalls.add(call);
                continue;
            }
            // A header is added only when the day changes, never when only the number changes.
            if (!sameDay) {
                rows.add(RecentCall.header(dateLabel(call.date), call.date));
            }
            rows.add(call);
            previous = call;
        }
        return rows;
    }

    private static long dayOf(int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        // Calendar.getInstance uses the local time zone. Since day of year is at most 366, year
        // times 1000 plus the day is unique per calendar day: day 45 of year y gives y*1000+45.
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
    }

    private String dateLabel(int seconds) {
        if (DateUtils.isToday(seconds * 1000L)) {
            return context.getString(R.string.today);
        }
        return CallLogUtils.formatDate(seconds, PreferencesHelper.getConfig(context).getDateFormat(), null);
    }

    /** The contacts with phone numbers, when the contacts permission is granted. */
    private ArrayList<RecentCallRecord> loadContacts() {
        // Keyed by CONTACT_ID, so all phone rows of one contact merge into a single record, and
        // insertion order keeps the provider's order.
        LinkedHashMap<Integer, RecentCallRecord> records = new LinkedHashMap<>();
        // Without the permission the cache ends up empty, and call rows fall back to the log's
        // cached name and photo.
        if (PreferencesHelper.hasContactsPermission(context)) {
            String[] projection = {ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    int contactId = cursor.getInt(1);
                    RecentCallRecord record = records.get(contactId);
                    if (record == null) {
                        // The first phone row of a contact supplies the raw contact id, name and
                        // photo; later rows only add numbers.
                        record = new RecentCallRecord(cursor.getInt(0), contactId, cursor.getString(2), cursor.getString(3));
                        records.put(contactId, record);
                    }
                    // Rows without a number add nothing, although the record itself still exists.
                    if (cursor.getString(4) != null) {
                        record.phoneNumbers.add(cursor.getString(4));
                    }
                }
            } catch (Exception e) {
                // no readable contacts: no names
            }
        }
        return new ArrayList<>(records.values());
    }

    private RecentCallRecord findRecord(String number) {
        // Null or empty numbers never match, which keeps private or unknown callers unmatched.
        if (number == null || number.isEmpty()) {
            return null;
        }
        // A linear scan over every number of every cached contact, in which the first contact with
        // a matching number wins. PhoneNumberUtils.compare tolerates formatting differences
        // between the stored and the logged number.
        for (RecentCallRecord record : callLogs) {
            for (String candidate : record.phoneNumbers) {
                if (PhoneNumberUtils.compare(candidate, number)) {
                    return record;
                }
            }
        }
        return null;
    }

    /** The cached contact with this number, or null. */
    public ContactInfo findContact(String number) {
        RecentCallRecord record = findRecord(number);
        // Works from the cache of the last load and does not query again.
        return record == null ? null : new ContactInfo(record.name, record.photoUri);
    }

    public CachedContact findByNumber(String number) {
        RecentCallRecord record = findRecord(number);
        // Also reads only the cached contacts, and the phonetic part is always empty.
        return record == null ? null : new CachedContact(record.name, "");
    }

    /** The contact with this number (id and name), or null; the cache is read afresh. */
    public Contact getContactByNumber(String number) {
        // Unlike findContact, this reloads the cache first, which replaces callLogs for later
        // lookups as well.
        callLogs = loadContacts();
        RecentCallRecord record = findRecord(number);
        if (record == null) {
            return null;
        }
        Contact contact = new Contact();
        // id is the raw contact id read from column 0, and contactId is the aggregate contact id.
        contact.id = record.id;
        contact.contactId = record.contactId;
        contact.setName(record.name);
        contact.setPhotoUri(record.photoUri);
        return contact;
    }

    /** Deletes the calls with these ids from the call log. */
    public void deleteCalls(ArrayList<Integer> ids) {
        // Issues one delete per id. An empty list deletes nothing, and ids no longer in the log
        // remove no rows.
        for (Integer id : ids) {
            context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + " = ?",
                    new String[]{String.valueOf(id)});
        }
    }
}
