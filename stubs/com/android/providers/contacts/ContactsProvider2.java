// Stand-in for Android's contacts provider (host part Robolectric lacks); see the class comment.
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * STAND-IN for Android's contacts provider (com.android.providers.contacts.ContactsProvider2,
 * authority "com.android.contacts"), which the host (Robolectric) lacks. A plain provider over an
 * in-memory SQLite database answering only the ContactsContract URIs and columns that the app, the
 * start command and the tests use: raw_contacts (account, starred, ringtone; raw_contacts/ID
 * updated), data (the rows the editor writes) and groups (title; groups/ID updated and deleted).
 * data and data/phones are read with each row's raw contact (its display name, starred flag and
 * ringtone), and phone_lookup/NUMBER gives the phone rows of the same number. Every raw contact is
 * its own contact (contact_id = raw contact _id). Not an Android component of the app: the start
 * command and the tests register it with
 * {@code Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY)}.
 */
public class ContactsProvider2 extends ContentProvider {
    private static final int RAW_CONTACTS = 1;
    private static final int RAW_CONTACTS_ID = 2;
    private static final int DATA = 3;
    private static final int PHONES = 4;
    private static final int PHONE_LOOKUP = 5;
    private static final int GROUPS = 6;
    private static final int GROUPS_ID = 7;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String a = ContactsContract.AUTHORITY;
        MATCHER.addURI(a, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(a, "raw_contacts/#", RAW_CONTACTS_ID);
        MATCHER.addURI(a, "data", DATA);
        MATCHER.addURI(a, "data/phones", PHONES);
        MATCHER.addURI(a, "phone_lookup/*", PHONE_LOOKUP);
        MATCHER.addURI(a, "groups", GROUPS);
        MATCHER.addURI(a, "groups/#", GROUPS_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
                        + " account_type TEXT, starred INTEGER NOT NULL DEFAULT 0, custom_ringtone TEXT)");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                        + " mimetype TEXT NOT NULL, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT, data15 BLOB)");
                db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, system_id TEXT,"
                        + " group_visible INTEGER, deleted INTEGER NOT NULL DEFAULT 0)");
                // the display name: the name row's display name, else its parts, else the first number
                String nameRow = "(SELECT %s FROM data n WHERE n.raw_contact_id = r._id AND n.mimetype = '"
                        + StructuredName.CONTENT_ITEM_TYPE + "' LIMIT 1)";
                String parts = "TRIM(COALESCE(NULLIF(data4, '') || ' ', '') || COALESCE(NULLIF(data2, '') || ' ', '')"
                        + " || COALESCE(NULLIF(data5, '') || ' ', '') || COALESCE(NULLIF(data3, '') || ' ', '') || COALESCE(data6, ''))";
                // The platform provider also falls back to nickname, organization, phonetic name
                // and email when choosing a display name; this stub knows only the name row, its
                // parts and the first phone.
                String displayName = "COALESCE(NULLIF(" + String.format(nameRow, "data1") + ", ''), NULLIF("
                        + String.format(nameRow, parts) + ", ''), (SELECT p.data1 FROM data p WHERE p.raw_contact_id = r._id AND p.mimetype = '"
                        + Phone.CONTENT_ITEM_TYPE + "' LIMIT 1), '')";
                // no photo uri is served (a saved photo stays in data15)
                db.execSQL("CREATE VIEW data_rows AS SELECT d.*, r._id AS contact_id, " + displayName + " AS display_name,"
                        + " r.starred AS starred, r.custom_ringtone AS custom_ringtone, NULL AS photo_uri, NULL AS photo_thumb_uri,"
                        + " r.account_type AS account_type_and_data_set FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, whereas the platform contacts provider returns the contract's
        // MIME types for these URIs.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                table = "raw_contacts";
                break;
            case PHONES:
                String phones = "mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'";
                selection = TextUtils.isEmpty(selection) ? phones : phones + " AND (" + selection + ")";
                // fall through
            case DATA:
                table = "data_rows";
                break;
            case PHONE_LOOKUP:
                // Returns data rows, so _id here is a phone row's id, unlike the platform's
                // PhoneLookup cursor, whose _id is the contact id.
                return phoneLookup(uri.getLastPathSegment(), projection);
            case GROUPS:
                table = "groups";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return helper.getReadableDatabase().query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** The phone rows whose number is the same phone number as the looked-up one. */
    private Cursor phoneLookup(String number, String[] projection) {
        SQLiteDatabase db = helper.getReadableDatabase();
        ArrayList<String> ids = new ArrayList<>();
        try (Cursor phones = db.query("data", new String[]{"_id", "data1"}, "mimetype = ?",
                new String[]{Phone.CONTENT_ITEM_TYPE}, null, null, null)) {
            while (phones.moveToNext()) {
                if (PhoneNumberUtils.compare(number, phones.getString(1))) {
                    ids.add(phones.getString(0));
                }
            }
        }
        String marks = TextUtils.join(",", Collections.nCopies(ids.size(), "?"));
        return db.query("data_rows", projection, "_id IN (" + marks + ")", ids.toArray(new String[0]), null, null, null);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Rows are removed outright; the platform provider only marks raw contacts and groups as
        // deleted unless the caller is a sync adapter.
        return helper.getWritableDatabase().delete(table(uri), where(uri, selection), selectionArgs);
    }

    /** The table a write goes to: the first path segment of a raw_contacts, data or groups URI. */
    private static String table(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH || match == PHONES || match == PHONE_LOOKUP) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return uri.getPathSegments().get(0);
    }

    /** A raw_contacts/ID or groups/ID URI narrows the selection to that row. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = "_id = " + ContentUris.parseId(uri);
        return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
    }
}
