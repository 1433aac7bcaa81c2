/*
 * Moves contacts between the app's Contact model and the platform contacts provider. Lists come
 * from one Data query over name, phone, e-mail and group-membership rows, folded into one Contact
 * per raw contact id; membership ids become titles through a Groups map read just before. The
 * viewer's extra kinds are read only by getContactWithId's second query on one raw contact. Saving
 * writes the RawContacts row, then deletes and reinserts every edited kind, then settles the
 * photo. No state is kept between calls except the context.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads the phone's contacts from ContactsContract: one Contact per raw contact (Contact.id is the
 * raw contact's id, contactId the contact's) with its name, numbers, e-mails, groups, starred
 * flag, photo and ringtone. Without the contacts permission (id 5) the list is empty. The work
 * runs in the background and the callback gets the list there.
 */
public final class ContactLoader {
    /**
     * Source of the ContentResolver for every query and write, and of the permission check.
     */
    public final Context context;

    public ContactLoader(Context context) {
        this.context = context;
    }

    /**
     * The callers' form (Kotlin's $default): mask bits 1, 2 and 4 leave getAll, gettingDuplicates
     * and ignoredSources at their defaults (false, false, none). Every caller passes mask 7: all
     * accounts' contacts, no duplicates merging.
     */
    public static void loadContacts(ContactLoader loader, boolean getAll, boolean gettingDuplicates,
                                    HashSet<String> ignoredSources, Function1<? super ArrayList<Contact>, Unit> callback, int mask) {
        loader.loadContacts(callback);
    }

    public void loadContacts(Function1<? super ArrayList<Contact>, Unit> callback) {
        // getContacts runs inside the task, so the permission check and an empty result also
        // happen off the calling thread.
        Dispatcher.runInBackground(() -> {
            callback.invoke(getContacts());
            return Unit.INSTANCE;
        });
    }

    /** The contacts, read at once on the calling thread. */
    public ArrayList<Contact> getContacts() {
        ArrayList<Contact> contacts = new ArrayList<>();
        // Checked before any query, so a missing permission gives an empty list rather than the
        // provider's security exception.
        if (!PreferencesHelper.hasContactsPermission(context)) {
            return contacts;
        }
        // Every group's title by id, read first so the membership rows below, which carry only the
        // group id in DATA1, can become ContactGroup objects. No selection is given, so groups
        // marked deleted are in the map too.
        HashMap<Long, String> groupTitles = new HashMap<>();
        PreferencesHelper.queryCursor(context, ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.TITLE}, null, null, null, false, cursor -> {
                    groupTitles.put(cursor.getLong(0), cursor.getString(1));
                    return Unit.INSTANCE;
                });
        // A raw contact's rows can arrive in any order, so this map finds the Contact its earlier
        // rows created. A raw contact with no row of the four kinds below never appears in the
        // list.
        SparseArray<Contact> byRawId = new SparseArray<>();
        // Indices used below: 0 raw id, 1 contact id, 2 mimetype, 3 display name, 4 starred, 5
        // photo, 6 thumbnail, 7 ringtone, 8 to 13 DATA1 to DATA6; what DATA1 to DATA6 mean depends
        // on the row's mimetype.
        String[] projection = {Data.RAW_CONTACT_ID, Data.CONTACT_ID, Data.MIMETYPE, Data.DISPLAY_NAME, Data.STARRED,
                Data.PHOTO_URI, Data.PHOTO_THUMBNAIL_URI, Data.CUSTOM_RINGTONE, Data.DATA1, Data.DATA2, Data.DATA3,
                Data.DATA4, Data.DATA5, Data.DATA6};
        // One placeholder per entry of args; reading another kind needs a new ?, a new arg and a
        // branch below.
        String selection = Data.MIMETYPE + " IN (?, ?, ?, ?)";
        String[] args = {StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE,
                GroupMembership.CONTENT_ITEM_TYPE};
        PreferencesHelper.queryCursor(context, Data.CONTENT_URI, projection, selection, args, null, false, cursor -> {
            int rawId = cursor.getInt(0);
            Contact contact = byRawId.get(rawId);
            // The contact-level columns (name, starred, photo, ringtone) repeat on every data row
            // of the raw contact, so they are taken from whichever row comes first.
            if (contact == null) {
                contact = new Contact();
                contact.id = rawId;
                contact.contactId = cursor.getInt(1);
                contact.name = value(cursor, 3);
                contact.starred = cursor.getInt(4);
                contact.photoUri = value(cursor, 5);
                contact.thumbnailUri = value(cursor, 6);
                // Read without value, so null stays null here: per updateRingtone, null means the
                // default ringtone while "" means silent.
                contact.ringtone = cursor.getString(7);
                byRawId.put(rawId, contact);
                contacts.add(contact);
            }
            String mimetype = cursor.getString(2);
            // StructuredName keeps the given name in DATA2, family name DATA3, prefix DATA4,
            // middle name DATA5 and suffix DATA6, hence indices 9 to 13.
            if (StructuredName.CONTENT_ITEM_TYPE.equals(mimetype)) {
                contact.firstName = value(cursor, 9);
                contact.surname = value(cursor, 10);
                contact.prefix = value(cursor, 11);
                contact.middleName = value(cursor, 12);
                contact.suffix = value(cursor, 13);
            } else if (Phone.CONTENT_ITEM_TYPE.equals(mimetype)) {
                // Phone rows: DATA1 number, DATA2 type, DATA3 label, DATA4 the provider's
                // normalized form. value turns a null DATA4 into "", so a row without one gets
                // NumberUtils.normalizePhoneNumber of the raw number instead.
                String number = value(cursor, 8);
                String normalized = value(cursor, 11);
                contact.phoneNumbers.add(new PhoneNumber(number, cursor.getInt(9), value(cursor, 10),
                        normalized.isEmpty() ? NumberUtils.normalizePhoneNumber(number) : normalized));
            } else if (Email.CONTENT_ITEM_TYPE.equals(mimetype)) {
                // Fully qualified because the import Email names the provider's kind; e-mail rows
                // use DATA1 address, DATA2 type, DATA3 label.
                contact.emails.add(new unnamed.Email(value(cursor, 8), cursor.getInt(9), value(cursor, 10)));
            } else {
                // Only GroupMembership rows reach this branch, and their DATA1 is the group's row
                // id. A membership whose id is not in the title map is dropped.
                long groupId = cursor.getLong(8);
                String title = groupTitles.get(groupId);
                if (title != null) {
                    contact.groups.add(new ContactGroup(groupId, title, null));
                }
            }
            return Unit.INSTANCE;
        });
        // In the order each raw contact's first row came from the cursor; no sort order is
        // requested.
        return contacts;
    }

    /**
     * Null columns become "", so the callers test isEmpty and never null.
     */
    private static String value(Cursor cursor, int column) {
        String value = cursor.getString(column);
        return value == null ? "" : value;
    }

    // ---- the contact screens' reads and writes (viewer, editor, groups) ----

    /** One contact with all its data rows (addresses, events, IMs, websites, notes, ...), or null. */
    public Contact getContactWithId(int id) {
        // Runs the whole getContacts read for the base fields, then scans for the raw id. Raw ids
        // are unique, so at most one matches; no permission or no match returns null.
        Contact contact = null;
        for (Contact candidate : getContacts()) {
            if (candidate.id == id) {
                contact = candidate;
            }
        }
        if (contact == null) {
            return null;
        }
        // A final copy so the cursor lambda can fill it.
        final Contact found = contact;
        String[] projection = {Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3, Data.DATA4, Data.DATA5, Data.DATA6};
        // Limited to this raw contact's rows. Its name, phone, e-mail and membership rows come
        // back too but match no branch and are ignored, since getContacts already read them.
        PreferencesHelper.queryCursor(context, Data.CONTENT_URI, projection, Data.RAW_CONTACT_ID + " = ?",
                new String[]{String.valueOf(id)}, null, false, cursor -> {
                    String mimetype = cursor.getString(0);
                    String value = value(cursor, 1);
                    if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mimetype)) {
                        found.addresses.add(new Address(value, cursor.getInt(2), value(cursor, 3)));
                    } else if (ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(mimetype)) {
                        found.events.add(new Event(value, cursor.getInt(2)));
                    } else if (ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE.equals(mimetype)) {
                        // Im rows keep the protocol in DATA5 and a custom protocol name in DATA6;
                        // IM.type and IM.label hold those, and saveContact writes them back to the
                        // same columns.
                        found.IMs.add(new IM(value, cursor.getInt(5), value(cursor, 6)));
                    } else if (ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE.equals(mimetype)) {
                        found.websites.add(value);
                    } else if (ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(mimetype)) {
                        // Note, nickname and organization hold one value each; with several such
                        // rows, the last one the cursor returns wins.
                        found.notes = value;
                    } else if (ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE.equals(mimetype)) {
                        found.nickname = value;
                    } else if (ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mimetype)) {
                        // Organization rows: DATA1 company, DATA4 job title.
                        found.organization = new Organization(value, value(cursor, 4));
                    }
                    return Unit.INSTANCE;
                });
        return found;
    }

    /** The data kinds the editor writes; saving replaces the contact's rows of these kinds. */
    private static final String[] EDITED_KINDS = {StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE,
            Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            GroupMembership.CONTENT_ITEM_TYPE};

    /**
     * Writes the contact: a new raw contact (id 0, stored in the account named source, "" = the
     * phone) or the existing one's starred flag and ringtone, then its data rows. True when written.
     */
    public boolean saveContact(Contact contact) {
        // Any exception returns false. The writes are separate resolver calls, not one batch, so
        // rows written before the failure stay.
        try {
            android.content.ContentResolver resolver = context.getContentResolver();
            android.content.ContentValues raw = new android.content.ContentValues();
            // Starred and ringtone live on the RawContacts row, not in Data; the same values serve
            // both the insert and the update.
            raw.put(ContactsContract.RawContacts.STARRED, contact.starred);
            raw.put(ContactsContract.RawContacts.CUSTOM_RINGTONE, contact.ringtone);
            int rawId = contact.id;
            // Id 0 marks a contact not yet in the provider. The new row's id is written back into
            // contact.id, so saving again updates instead of inserting a second raw contact.
            if (rawId == 0) {
                String source = contact.source == null ? "" : contact.source;
                // Account name and type both take the same source string, and both are null when
                // it is empty.
                raw.put(ContactsContract.RawContacts.ACCOUNT_NAME, source.isEmpty() ? null : source);
                raw.put(ContactsContract.RawContacts.ACCOUNT_TYPE, source.isEmpty() ? null : source);
                rawId = (int) android.content.ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, raw));
                contact.id = rawId;
            } else {
                resolver.update(android.content.ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawId), raw, null, null);
                // Every existing row of an edited kind is deleted and the lists are reinserted, so
                // a removed phone or e-mail disappears without tracking which rows changed. Photo
                // rows and other apps' kinds are not in EDITED_KINDS and survive.
                for (String kind : EDITED_KINDS) {
                    resolver.delete(Data.CONTENT_URI, Data.RAW_CONTACT_ID + " = ? AND " + Data.MIMETYPE + " = ?",
                            new String[]{String.valueOf(rawId), kind});
                }
            }
            // The name row is always written, even when every part is empty; DATA2 to DATA6 take
            // given, family, prefix, middle and suffix, the columns getContacts reads at 9 to 13.
            insertData(rawId, StructuredName.CONTENT_ITEM_TYPE, null, contact.firstName, contact.surname, contact.prefix,
                    contact.middleName, contact.suffix);
            for (PhoneNumber number : contact.phoneNumbers) {
                // The type is passed as a decimal string because insertData takes only strings;
                // getContacts reads it back with getInt.
                insertData(rawId, Phone.CONTENT_ITEM_TYPE, number.value, String.valueOf(number.type), number.label,
                        number.normalizedNumber, null, null);
            }
            for (unnamed.Email email : contact.emails) {
                insertData(rawId, Email.CONTENT_ITEM_TYPE, email.value, String.valueOf(email.type), email.label, null, null, null);
            }
            for (Address address : contact.addresses) {
                insertData(rawId, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, address.value,
                        String.valueOf(address.type), address.label, null, null, null);
            }
            for (Event event : contact.events) {
                insertData(rawId, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, event.value,
                        String.valueOf(event.type), null, null, null, null);
            }
            for (IM im : contact.IMs) {
                // DATA2 is always TYPE_OTHER here; IM.type goes to DATA5 and IM.label to DATA6,
                // where getContactWithId reads them.
                insertData(rawId, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE, im.value,
                        String.valueOf(ContactsContract.CommonDataKinds.Im.TYPE_OTHER), null, null, String.valueOf(im.type), im.label);
            }
            for (String website : contact.websites) {
                insertData(rawId, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, website,
                        String.valueOf(ContactsContract.CommonDataKinds.Website.TYPE_OTHER), null, null, null, null);
            }
            // Empty note and nickname are not written, so after the deletes above, clearing the
            // field removes its row.
            if (contact.notes != null && !contact.notes.isEmpty()) {
                insertData(rawId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, contact.notes, null, null, null, null, null);
            }
            if (contact.nickname != null && !contact.nickname.isEmpty()) {
                insertData(rawId, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, contact.nickname, null, null, null, null, null);
            }
            // An organization with both company and job title empty is skipped, like an empty
            // note.
            if (contact.organization != null && !(contact.organization.company.isEmpty() && contact.organization.jobPosition.isEmpty())) {
                insertData(rawId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, contact.organization.company,
                        null, null, contact.organization.jobPosition, null, null);
            }
            for (ContactGroup group : contact.groups) {
                // A group without an id has no provider row to point at, so it is left out.
                if (group.id != null) {
                    insertData(rawId, GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(group.id), null, null, null, null, null);
                }
            }
            // readPhoto returns bytes only for a uri outside the contacts provider. Traced: a
            // picked gallery image gives bytes, so the old photo row is deleted and a new one
            // inserted; the provider's own photo uri gives null with a non-empty uri, so nothing
            // changes; an empty uri deletes the row. A new uri that fails to read also gives null,
            // and the old photo stays.
            byte[] photo = readPhoto(contact.photoUri);
            // A removed photo (no uri) or a new one replaces the stored photo row; a stored one stays.
            if (photo != null || contact.photoUri == null || contact.photoUri.isEmpty()) {
                resolver.delete(Data.CONTENT_URI, Data.RAW_CONTACT_ID + " = ? AND " + Data.MIMETYPE + " = ?",
                        new String[]{String.valueOf(rawId), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE});
            }
            if (photo != null) {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(Data.RAW_CONTACT_ID, rawId);
                values.put(Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, photo);
                resolver.insert(Data.CONTENT_URI, values);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes one Data row with the six generic columns, and a null argument stores NULL. Callers
     * must put each value in the column its mimetype defines, as getContacts and getContactWithId
     * read by those positions.
     */
    private void insertData(int rawId, String mimetype, String data1, String data2, String data3, String data4,
                            String data5, String data6) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(Data.RAW_CONTACT_ID, rawId);
        values.put(Data.MIMETYPE, mimetype);
        values.put(Data.DATA1, data1);
        values.put(Data.DATA2, data2);
        values.put(Data.DATA3, data3);
        values.put(Data.DATA4, data4);
        values.put(Data.DATA5, data5);
        values.put(Data.DATA6, data6);
        context.getContentResolver().insert(Data.CONTENT_URI, values);
    }

    /** The bytes of a newly taken or chosen photo (a content: or file: uri); null for none or a stored one. */
    private byte[] readPhoto(String photoUri) {
        // A uri under the contacts provider's authority is the photo already stored, so null keeps
        // it; only other uris are read.
        if (photoUri == null || photoUri.isEmpty() || photoUri.startsWith(ContactsContract.AUTHORITY_URI.toString())) {
            return null;
        }
        // Reads the whole stream into memory in 8 KB chunks; a failure to open or read gives null,
        // which saveContact treats as no new photo.
        try (java.io.InputStream input = context.getContentResolver().openInputStream(android.net.Uri.parse(photoUri))) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while (input != null && (read = input.read(buffer)) > 0) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes only the starred column of one raw contact and leaves its data rows alone; starred is
     * the 0 or 1 that getContacts reads.
     */
    public void updateStarred(int rawId, int starred) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(ContactsContract.RawContacts.STARRED, starred);
        context.getContentResolver().update(android.content.ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawId), values, null, null);
    }

    /** A uri, "" for silent, null for the default ringtone. */
    public void updateRingtone(int rawId, String ringtone) {
        // ContentValues keeps a null string as an explicit NULL, so null clears the custom
        // ringtone.
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(ContactsContract.RawContacts.CUSTOM_RINGTONE, ringtone);
        context.getContentResolver().update(android.content.ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawId), values, null, null);
    }

    /** The groups (GroupSelectionDialog, GroupContactActivity), read in the background. */
    public void load(Function1<? super ArrayList<ContactGroup>, Unit> callback) {
        // The same background pattern as loadContacts, so callback also runs off the calling
        // thread.
        Dispatcher.runInBackground(() -> {
            callback.invoke(getGroups());
            return Unit.INSTANCE;
        });
    }

    public ArrayList<ContactGroup> getGroups() {
        ArrayList<ContactGroup> groups = new ArrayList<>();
        if (!PreferencesHelper.hasContactsPermission(context)) {
            return groups;
        }
        // Only groups not marked deleted and with a title, sorted by title. SYSTEM_ID goes into
        // system_name and is null when the provider has none.
        PreferencesHelper.queryCursor(context, ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.TITLE, ContactsContract.Groups.SYSTEM_ID},
                ContactsContract.Groups.DELETED + " = 0 AND " + ContactsContract.Groups.TITLE + " IS NOT NULL", null,
                ContactsContract.Groups.TITLE, false, cursor -> {
                    groups.add(new ContactGroup(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
                    return Unit.INSTANCE;
                });
        return groups;
    }

    /** A new group of the phone's own storage; its id, or -1 when it could not be written. */
    public long createGroup(String title) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(ContactsContract.Groups.TITLE, title);
        // GROUP_VISIBLE 1 keeps the new group shown.
        values.put(ContactsContract.Groups.GROUP_VISIBLE, 1);
        android.net.Uri uri = context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, values);
        // parseId takes the new row's id from the last segment of the returned uri.
        return uri == null ? -1 : android.content.ContentUris.parseId(uri);
    }

    public void renameGroup(long groupId, String title) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(ContactsContract.Groups.TITLE, title);
        context.getContentResolver().update(android.content.ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId), values, null, null);
    }

    /** Deletes the group and its membership rows. */
    public void deleteGroup(long groupId) {
        // Membership rows go first, matched by mimetype and group row id, so no contact keeps
        // pointing at the group. The group is then deleted through its own uri; without the
        // sync-adapter flag the provider only marks such a row DELETED, and getGroups filters
        // those out.
        context.getContentResolver().delete(Data.CONTENT_URI, Data.MIMETYPE + " = ? AND " + GroupMembership.GROUP_ROW_ID + " = ?",
                new String[]{GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId)});
        context.getContentResolver().delete(android.content.ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId), null, null);
    }

    public void addContactsToGroup(java.util.List<Contact> contacts, long groupId) {
        for (Contact contact : contacts) {
            // One membership row per contact, keyed by raw contact id. Nothing checks for an
            // existing row, so adding a member twice leaves two rows; removeContactsFromGroup
            // deletes both.
            insertData(contact.id, GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId), null, null, null, null, null);
        }
    }

    public void removeContactsFromGroup(java.util.List<Contact> contacts, long groupId) {
        for (Contact contact : contacts) {
            // Raw contact, mimetype and group id must all match, so the contact's other groups
            // stay.
            context.getContentResolver().delete(Data.CONTENT_URI, Data.RAW_CONTACT_ID + " = ? AND " + Data.MIMETYPE + " = ? AND "
                    + GroupMembership.GROUP_ROW_ID + " = ?", new String[]{String.valueOf(contact.id), GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId)});
        }
    }
}
