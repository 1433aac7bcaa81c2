/*
 * Turns a number into its saved name and photo with one synchronous PhoneLookup query; observe
 * only runs lookup and passes the result on.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import kotlin.jvm.functions.Function1;

/** Finds the contact of a phone number through ContactsContract.PhoneLookup. */
public final class ContactsRepository {
    public final Context context;

    public ContactsRepository(Context context) {
        this.context = context;
    }

    /** Hands the contact saved under the number, or null, to the callback. */
    public void observe(String number, Function1<? super PhoneContact, ?> callback) {
        // Runs on the calling thread: the query finishes before the callback does, so calling this
        // from the main thread blocks it for the lookup.
        callback.invoke(lookup(number));
    }

    public PhoneContact lookup(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        // Uri.encode keeps characters such as '#' or '/' inside the single path segment that
        // PhoneLookup matches on.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // Only the first match is used, so a number saved under several contacts gives one of
            // them; no cursor or no row gives null.
            if (cursor != null && cursor.moveToFirst()) {
                String photo = cursor.getString(1);
                return new PhoneContact(cursor.getString(0), photo != null ? Uri.parse(photo) : null);
            }
        } catch (RuntimeException e) {
            // No contacts access: the number is shown as it is.
        }
        return null;
    }

    public static final class PhoneContact {
        public final String name;
        public final Uri photoUri;

        public PhoneContact(String name, Uri photoUri) {
            this.name = name;
            this.photoUri = photoUri;
        }
    }
}
