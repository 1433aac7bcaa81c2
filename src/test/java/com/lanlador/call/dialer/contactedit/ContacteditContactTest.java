/*
 * Drives the contact viewer, the contact editor and the insert-or-edit chooser against a real
 * ContactsProvider2 registered under the contacts authority, then checks both what the screens
 * show and what the provider holds afterwards. Each test seeds rows through the static addContact
 * and addData helpers. It then builds an activity from a contact_id extra or an insert intent and
 * uses await to pump the main looper until the activity's load or finish shows. Assertions read
 * the views through the activity's binding, or read the provider through dataOf and a RawContacts
 * query. The groups test imports the three static helpers, so their signatures are shared.
 */
package com.lanlador.call.dialer.contactedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.providers.contacts.ContactsProvider2;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.InsertOrEditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.functions.Function0;

/** View, edit and insert-or-edit a contact (jobs 13-14) over the contacts provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContacteditContactTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This registration must happen before any insert; otherwise resolver calls for the
        // contacts authority have no provider to reach. It runs before every test, so each test
        // gets the provider newly set up.
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        // Read and write let the activities load and save without a prompt, and CALL_PHONE lets a
        // click in the viewer start ACTION_CALL directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.CALL_PHONE);
    }

    /**
     * Inserts one unstarred raw contact, then a structured name row and a mobile phone row, and
     * returns the raw contact id. Tests narrow that id to int and pass it as the contact_id extra.
     */
    static long addContact(Application app, String given, String family, String number) {
        ContentValues raw = new ContentValues();
        raw.put(ContactsContract.RawContacts.STARRED, 0);
        // The returned URI ends in the new row id, so a URI ending in /3 yields 3.
        long id = Long.parseLong(app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, raw).getLastPathSegment());
        addData(app, id, StructuredName.CONTENT_ITEM_TYPE, given, null, family);
        addData(app, id, Phone.CONTENT_ITEM_TYPE, number, String.valueOf(Phone.TYPE_MOBILE), null);
        return id;
    }

    /**
     * For a structured name, data1 becomes GIVEN_NAME, data3 becomes FAMILY_NAME and data2 is
     * dropped. Any other kind stores the three values in DATA1 to DATA3 as given: a phone passes
     * number and type, and a group membership passes the group id as data1.
     */
    static void addData(Application app, long rawId, String mimetype, String data1, String data2, String data3) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        values.put(ContactsContract.Data.MIMETYPE, mimetype);
        if (StructuredName.CONTENT_ITEM_TYPE.equals(mimetype)) {
            values.put(StructuredName.GIVEN_NAME, data1);
            values.put(StructuredName.FAMILY_NAME, data3);
        } else {
            values.put(ContactsContract.Data.DATA1, data1);
            values.put(ContactsContract.Data.DATA2, data2);
            values.put(ContactsContract.Data.DATA3, data3);
        }
        app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /**
     * Checks up to 300 times, sleeping 10 ms and idling the main looper between checks, which
     * allows about three seconds for posted work to deliver results. The final assert makes a
     * timeout fail the test instead of returning quietly.
     */
    static void await(Function0<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.invoke(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.invoke());
    }

    /** The value of the contact's data row of the kind (column data1 unless given). */
    private String dataOf(long rawId, String mimetype, String column) {
        // Returns the first matching row's column, or null when the contact has no row of that
        // kind; with several rows of one kind, only the first row the cursor returns counts.
        try (Cursor cursor = app.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{column},
                ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{String.valueOf(rawId), mimetype}, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void viewShowsFieldsAndCallsANumber() throws InterruptedException {
        long id = addContact(app, "John", "Smith", "5551234");
        addData(app, id, Email.CONTENT_ITEM_TYPE, "john@mail.example", String.valueOf(Email.TYPE_WORK), null);
        addData(app, id, StructuredPostal.CONTENT_ITEM_TYPE, "1 Main St", String.valueOf(StructuredPostal.TYPE_HOME), null);
        ViewContactActivity activity = Robolectric.buildActivity(ViewContactActivity.class,
                new Intent().putExtra("contact_id", (int) id)).setup().get();
        // contact is null until the activity's load completes, so reading views earlier would see
        // empty holders.
        await(() -> activity.contact != null);

        assertEquals("John Smith", ((TextView) activity.findViewById(R.id.contactName)).getText().toString());
        TextView number = (TextView) activity.binding.contactNumbersHolder.getChildAt(0);
        assertTrue(number.getText().toString().startsWith("5551234"));
        assertTrue(((TextView) activity.binding.contactEmailsHolder.getChildAt(0)).getText().toString().startsWith("john@mail.example"));

        // the address opens in a maps app
        activity.binding.contactAddressesHolder.getChildAt(0).performClick();
        // The address click starts a geo URI whose query is the street text, with spaces encoded
        // as %20.
        assertEquals(Uri.parse("geo:0,0?q=1%20Main%20St"), shadowOf(activity).getNextStartedActivity().getData());

        // not the default dialer: the number is called at once
        number.performClick();
        // Idling lets the posted call start run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:5551234"), call.getData());
    }

    @Test
    public void editChangesAFieldAndSavesIt() throws InterruptedException {
        long id = addContact(app, "John", "Smith", "5551234");
        EditContactActivity activity = Robolectric.buildActivity(EditContactActivity.class,
                new Intent().putExtra("contact_id", (int) id)).setup().get();
        // Waiting for the load ensures the fields are filled before the test edits them; otherwise
        // the load could overwrite the new first name.
        await(() -> activity.contact != null);
        assertEquals("John", activity.binding.contactFirstName.getText().toString());
        assertEquals(1, activity.binding.contactNumbersHolder.getChildCount());

        activity.binding.contactFirstName.setText("Johnny");
        activity.binding.favoriteView.performClick(); // star it
        activity.binding.contactSave.performClick();
        // Save finishes the activity only after it writes, so waiting for isFinishing means the
        // provider rows below are current.
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Johnny", dataOf(id, StructuredName.CONTENT_ITEM_TYPE, StructuredName.GIVEN_NAME));
        // The number was never edited, so this confirms that save keeps fields the user left
        // alone.
        assertEquals("5551234", dataOf(id, Phone.CONTENT_ITEM_TYPE, Phone.NUMBER));
        try (Cursor cursor = app.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts.STARRED}, ContactsContract.RawContacts._ID + " = ?",
                new String[]{String.valueOf(id)}, null)) {
            assertTrue(cursor.moveToFirst());
            // The raw contact started with STARRED 0 from addContact, so 1 shows the favorite
            // click took effect and was saved.
            assertEquals(1, cursor.getInt(0));
        }
    }

    @Test
    public void insertOrEditWithANumberOpensTheEditorHoldingIt() throws InterruptedException {
        Intent insert = new Intent(Intent.ACTION_INSERT_OR_EDIT).setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
                .putExtra(ContactsContract.Intents.Insert.PHONE, "5550000");
        InsertOrEditContactActivity chooser = Robolectric.buildActivity(InsertOrEditContactActivity.class, insert).setup().get();
        chooser.findViewById(R.id.newContact).performClick();
        // Robolectric records the start but does not launch it, so the recorded intent is reused
        // below to build the editor by hand.
        Intent editorIntent = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(EditContactActivity.class.getName(), editorIntent.getComponent().getClassName());

        EditContactActivity editor = Robolectric.buildActivity(EditContactActivity.class, editorIntent).setup().get();
        await(() -> editor.contact != null);
        assertEquals(1, editor.binding.contactNumbersHolder.getChildCount());
        // The PHONE extra from the insert intent is prefilled as the editor's only number row.
        assertEquals("5550000", ((TextView) editor.binding.contactNumbersHolder.getChildAt(0).findViewById(R.id.row_value)).getText().toString());

        // saved, it is a new contact with that number
        editor.binding.contactFirstName.setText("Pizza");
        editor.binding.contactSave.performClick();
        await(editor::isFinishing);
        // After saving a new contact, contact.id holds the id of the raw contact that was created,
        // which dataOf then queries by.
        long id = editor.contact.id;
        assertEquals("5550000", dataOf(id, Phone.CONTENT_ITEM_TYPE, Phone.NUMBER));
        assertEquals("Pizza", dataOf(id, StructuredName.CONTENT_ITEM_TYPE, StructuredName.GIVEN_NAME));
    }
}
