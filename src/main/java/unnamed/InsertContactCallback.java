/*
 * Continues the insert-or-edit contact flow once a permission result arrives. When the result is
 * true, it takes the phone number and mailto address from the activity's intent, puts them into an
 * intent for EditContactActivity, and launches it with a handler for the result. When the result
 * is false, it does nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.net.Uri;

import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.InsertOrEditContactActivity;

public final class InsertContactCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final InsertOrEditContactActivity activity;
    public final Uri uri;

    public InsertContactCallback(InsertOrEditContactActivity activity, Uri uri) {
        super(1);
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final Unit invoke(Object granted) {
        // The argument is unboxed as a Boolean, so a non-Boolean value throws ClassCastException
        // and null throws NullPointerException.
        if (((Boolean) granted).booleanValue()) {
            InsertOrEditContactActivity insertOrEditContactActivity = this.activity;
            Uri uri = this.uri;
            Intent intent = insertOrEditContactActivity.getIntent();
            String phone = insertOrEditContactActivity.getPhoneFromIntent(intent);
            // Turning null into "" lets the length checks below skip the extra, so a missing phone
            // adds no "phone" key rather than a null one.
            if (phone == null) {
                phone = "";
            }
            Intent currentIntent = insertOrEditContactActivity.getIntent();
            String email = insertOrEditContactActivity.parseMailtoAddress(currentIntent);
            if (email == null) {
                email = "";
            }
            // Built on the application context, and carrying the given uri as its data.
            Intent editIntent = new Intent(insertOrEditContactActivity.getApplicationContext(), EditContactActivity.class);
            editIntent.setData(uri);
            editIntent.setAction("add_new_contact_number");
            if (phone.length() > 0) {
                editIntent.putExtra("phone", phone);
            }
            if (email.length() > 0) {
                editIntent.putExtra("email", email);
            }
            // Set on every launch, whatever the intent held.
            editIntent.putExtra("is_private", false);
            insertOrEditContactActivity.launchIntent(editIntent, new EditContactResultHandler(insertOrEditContactActivity));
        }
        return Unit.INSTANCE;
    }
}
