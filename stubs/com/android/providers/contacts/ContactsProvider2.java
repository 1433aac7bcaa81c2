// Stand-in for Android's contacts provider (host part Robolectric lacks); see the class comment.
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;

/**
 * STAND-IN for Android's contacts provider (com.android.providers.contacts.ContactsProvider2,
 * authority "com.android.contacts"), which the host (Robolectric) lacks. A plain SQLite provider
 * answering the ContactsContract URIs the app reads and writes:
 * raw_contacts and data (the stored tables, plus groups); contacts, data, data/phones,
 * data/emails and phone_lookup/NUMBER are views over them, so rows inserted through
 * RawContacts / Data show up in Contacts, Phone and PhoneLookup queries. Every raw contact is
 * its own contact (contact_id = raw contact _id; no aggregation). Inserts, updates and deletes
 * work on raw_contacts, data, groups and contacts (a contact's starred / custom_ringtone);
 * applyBatch is ContentProvider's own. Not an Android component of the app: the start command
 * and the tests register it with
 * {@code Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY)}.
 */
public class ContactsProvider2 extends ContentProvider {
    private static final int CONTACTS = 1;
    private static final int CONTACTS_ID = 2;
    private static final int RAW_CONTACTS = 3;
    private static final int RAW_CONTACTS_ID = 4;
    private static final int DATA = 5;
    private static final int DATA_ID = 6;
    private static final int PHONES = 7;
    private static final int EMAILS = 8;
    private static final int PHONE_LOOKUP = 9;
    private static final int GROUPS = 10;
    private static final int GROUPS_ID = 11;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String a = ContactsContract.AUTHORITY;
        MATCHER.addURI(a, "contacts", CONTACTS);
        MATCHER.addURI(a, "contacts/#", CONTACTS_ID);
        MATCHER.addURI(a, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(a, "raw_contacts/#", RAW_CONTACTS_ID);
        MATCHER.addURI(a, "data", DATA);
        MATCHER.addURI(a, "data/#", DATA_ID);
        MATCHER.addURI(a, "data/phones", PHONES);
        MATCHER.addURI(a, "data/emails", EMAILS);
        MATCHER.addURI(a, "phone_lookup/*", PHONE_LOOKUP);
        MATCHER.addURI(a, "groups", GROUPS);
        MATCHER.addURI(a, "groups/#", GROUPS_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new Helper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                return ContactsContract.Contacts.CONTENT_TYPE;
            case CONTACTS_ID:
                return ContactsContract.Contacts.CONTENT_ITEM_TYPE;
            case RAW_CONTACTS:
                return ContactsContract.RawContacts.CONTENT_TYPE;
            case RAW_CONTACTS_ID:
                return ContactsContract.RawContacts.CONTENT_ITEM_TYPE;
            case PHONES:
                return Phone.CONTENT_TYPE;
            case EMAILS:
                return Email.CONTENT_TYPE;
            case GROUPS:
                return ContactsContract.Groups.CONTENT_TYPE;
            case GROUPS_ID:
                return ContactsContract.Groups.CONTENT_ITEM_TYPE;
            default:
                return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table;
        String where = selection;
        String[] args = selectionArgs;
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                table = "view_contacts";
                break;
            case CONTACTS_ID:
                table = "view_contacts";
                where = and("_id = ?", where);
                args = prepend(uri.getLastPathSegment(), args);
                break;
            case RAW_CONTACTS:
                table = "view_raw_contacts";
                break;
            case RAW_CONTACTS_ID:
                table = "view_raw_contacts";
                where = and("_id = ?", where);
                args = prepend(uri.getLastPathSegment(), args);
                break;
            case DATA:
                table = "view_data";
                break;
            case DATA_ID:
                table = "view_data";
                where = and("_id = ?", where);
                args = prepend(uri.getLastPathSegment(), args);
                break;
            case PHONES:
                table = "view_data";
                where = and("mimetype = ?", where);
                args = prepend(Phone.CONTENT_ITEM_TYPE, args);
                break;
            case EMAILS:
                table = "view_data";
                where = and("mimetype = ?", where);
                args = prepend(Email.CONTENT_ITEM_TYPE, args);
                break;
            case PHONE_LOOKUP:
                return phoneLookup(uri.getLastPathSegment(), projection);
            case GROUPS:
                table = "groups";
                break;
            case GROUPS_ID:
                table = "groups";
                where = and("_id = ?", where);
                args = prepend(uri.getLastPathSegment(), args);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Cursor cursor = helper.getReadableDatabase().query(table, projection, where, args, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /** The phone rows whose number is the same phone number as the looked-up one. */
    private Cursor phoneLookup(String number, String[] projection) {
        SQLiteDatabase db = helper.getReadableDatabase();
        ArrayList<String> ids = new ArrayList<>();
        try (Cursor phones = db.query("view_data", new String[]{"_id", "data1"}, "mimetype = ?",
                new String[]{Phone.CONTENT_ITEM_TYPE}, null, null, null)) {
            while (phones.moveToNext()) {
                if (PhoneNumberUtils.compare(number, phones.getString(1))) {
                    ids.add(phones.getString(0));
                }
            }
        }
        StringBuilder where = new StringBuilder("data_id IN (");
        for (int i = 0; i < ids.size(); i++) {
            where.append(i == 0 ? "?" : ",?");
        }
        where.append(')');
        return db.query("view_phone_lookup", projection, where.toString(), ids.toArray(new String[0]), null, null, null);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        long id;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
            case CONTACTS:
                row.remove(ContactsContract.RawContacts.CONTACT_ID);
                id = db.insert("raw_contacts", null, row);
                ContentValues contactId = new ContentValues();
                contactId.put("contact_id", id);
                db.update("raw_contacts", contactId, "_id = ?", new String[]{String.valueOf(id)});
                break;
            case DATA:
                id = db.insert("data", null, row);
                break;
            case GROUPS:
                id = db.insert("groups", null, row);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        notifyChange();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = write(uri, values, selection, selectionArgs);
        notifyChange();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = write(uri, null, selection, selectionArgs);
        notifyChange();
        return count;
    }

    /** Updates (values given) or deletes (values null) the rows of the URI's table. */
    private int write(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table;
        String where = selection;
        String[] args = selectionArgs;
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                table = "raw_contacts";
                where = where == null ? null : "contact_id IN (SELECT _id FROM view_contacts WHERE " + where + ")";
                break;
            case CONTACTS_ID:
                table = "raw_contacts";
                where = and("contact_id = ?", where);
                args = prepend(uri.getLastPathSegment(), args);
                break;
            case RAW_CONTACTS:
                table = "raw_contacts";
                break;
            case RAW_CONTACTS_ID:
                table = "raw_contacts";
                where = and("_id = ?", where);
                args = prepend(uri.getLastPathSegment(), args);
                break;
            case DATA:
                table = "data";
                break;
            case DATA_ID:
                table = "data";
                where = and("_id = ?", where);
                args = prepend(uri.getLastPathSegment(), args);
                break;
            case GROUPS:
                table = "groups";
                break;
            case GROUPS_ID:
                table = "groups";
                where = and("_id = ?", where);
                args = prepend(uri.getLastPathSegment(), args);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (values != null) {
            return db.update(table, values, where, args);
        }
        if (table.equals("raw_contacts")) {
            // a deleted raw contact takes its data rows along
            db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts" + (where == null ? "" : " WHERE " + where) + ")", args);
        }
        return db.delete(table, where, args);
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
    }

    private static String and(String first, String second) {
        return second == null || second.isEmpty() ? first : first + " AND (" + second + ")";
    }

    private static String[] prepend(String first, String[] rest) {
        int length = rest == null ? 0 : rest.length;
        String[] all = new String[length + 1];
        all[0] = first;
        if (length > 0) {
            System.arraycopy(rest, 0, all, 1, length);
        }
        return all;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "contacts2.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                    + " account_name TEXT, account_type TEXT, sourceid TEXT, starred INTEGER NOT NULL DEFAULT 0,"
                    + " custom_ringtone TEXT, photo_uri TEXT, photo_thumb_uri TEXT, deleted INTEGER NOT NULL DEFAULT 0,"
                    + " aggregation_mode INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL DEFAULT 1, dirty INTEGER NOT NULL DEFAULT 0)");
            StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0,"
                    + " is_super_primary INTEGER NOT NULL DEFAULT 0, data_version INTEGER NOT NULL DEFAULT 0");
            for (int i = 1; i <= 14; i++) {
                data.append(", data").append(i).append(" TEXT");
            }
            data.append(", data15 BLOB, data_sync1 TEXT, data_sync2 TEXT, data_sync3 TEXT, data_sync4 TEXT)");
            db.execSQL(data.toString());
            db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, notes TEXT,"
                    + " system_id TEXT, account_name TEXT, account_type TEXT, sourceid TEXT, group_visible INTEGER NOT NULL DEFAULT 1,"
                    + " deleted INTEGER NOT NULL DEFAULT 0, should_sync INTEGER NOT NULL DEFAULT 1, auto_add INTEGER NOT NULL DEFAULT 0,"
                    + " favorites INTEGER NOT NULL DEFAULT 0, group_is_read_only INTEGER NOT NULL DEFAULT 0, dirty INTEGER NOT NULL DEFAULT 0)");
            // the display name: the name row's display name, else its parts, else the first number
            String nameRow = "(SELECT %s FROM data n WHERE n.raw_contact_id = r._id AND n.mimetype = '"
                    + StructuredName.CONTENT_ITEM_TYPE + "' LIMIT 1)";
            String parts = "TRIM(COALESCE(NULLIF(data4, '') || ' ', '') || COALESCE(NULLIF(data2, '') || ' ', '')"
                    + " || COALESCE(NULLIF(data5, '') || ' ', '') || COALESCE(NULLIF(data3, '') || ' ', '') || COALESCE(data6, ''))";
            String displayName = "COALESCE(NULLIF(" + String.format(nameRow, "data1") + ", ''), NULLIF("
                    + String.format(nameRow, parts) + ", ''), (SELECT p.data1 FROM data p WHERE p.raw_contact_id = r._id AND p.mimetype = '"
                    + Phone.CONTENT_ITEM_TYPE + "' LIMIT 1), '')";
            String hasPhone = "EXISTS (SELECT 1 FROM data p WHERE p.raw_contact_id = r._id AND p.mimetype = '"
                    + Phone.CONTENT_ITEM_TYPE + "')";
            db.execSQL("CREATE VIEW view_raw_contacts AS SELECT r.*, " + displayName + " AS display_name, "
                    + displayName + " AS display_name_alt, " + displayName + " AS sort_key, "
                    + hasPhone + " AS has_phone_number FROM raw_contacts r WHERE r.deleted = 0");
            db.execSQL("CREATE VIEW view_contacts AS SELECT contact_id AS _id, contact_id AS name_raw_contact_id,"
                    + " CAST(contact_id AS TEXT) AS lookup, display_name, display_name_alt, sort_key, starred,"
                    + " custom_ringtone, photo_uri, photo_thumb_uri, has_phone_number, 0 AS times_contacted,"
                    + " 0 AS send_to_voicemail, NULL AS photo_id FROM view_raw_contacts");
            db.execSQL("CREATE VIEW view_data AS SELECT d.*, r.contact_id AS contact_id, r.account_name AS account_name,"
                    + " r.account_type AS account_type, r.account_type AS account_type_and_data_set, r.starred AS starred, r.custom_ringtone AS custom_ringtone,"
                    + " r.photo_uri AS photo_uri, r.photo_thumb_uri AS photo_thumb_uri, r.display_name AS display_name,"
                    + " r.sort_key AS sort_key, CAST(r.contact_id AS TEXT) AS lookup"
                    + " FROM data d JOIN view_raw_contacts r ON d.raw_contact_id = r._id");
            db.execSQL("CREATE VIEW view_phone_lookup AS SELECT _id AS data_id, contact_id AS _id, contact_id,"
                    + " display_name, data1 AS number, data2 AS type, data3 AS label, data4 AS normalized_number,"
                    + " photo_uri, photo_thumb_uri, starred, custom_ringtone, lookup, _id AS phone_data_id"
                    + " FROM view_data WHERE mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
