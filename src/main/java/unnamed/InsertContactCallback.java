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

    /**
     * Acts only when the argument is true. It always returns Unit, and a non-Boolean argument
     * fails the cast.
     */
    @Override
    public final Unit invoke(Object obj) {
        if ((boolean) ((Boolean) obj).booleanValue()) {
            InsertOrEditContactActivity insertOrEditContactActivity = this.activity;
            Uri uri = this.uri;
            Intent intent = insertOrEditContactActivity.getIntent();
            String phone = insertOrEditContactActivity.getPhoneFromIntent(intent);
            // A missing phone or email becomes "". Each extra is then added only when non-empty,
            // so absent values never reach the editor.
            if (phone == null) {
                phone = "";
            }
            Intent intent2 = insertOrEditContactActivity.getIntent();
            String email = insertOrEditContactActivity.parseMailtoAddress(intent2);
            if (email == null) {
                email = "";
            }
            // Built on the application context and aimed at the given contact uri.
            Intent intent3 = new Intent(insertOrEditContactActivity.getApplicationContext(), EditContactActivity.class);
            intent3.setData(uri);
            intent3.setAction("add_new_contact_number");
            if (phone.length() > 0) {
                intent3.putExtra("phone", phone);
            }
            if (email.length() > 0) {
                intent3.putExtra("email", email);
            }
            // Always marked as not private.
            intent3.putExtra("is_private", false);
            insertOrEditContactActivity.launchIntent(intent3, new EditContactResultHandler(insertOrEditContactActivity));
        }
        return Unit.INSTANCE;
    }
}
