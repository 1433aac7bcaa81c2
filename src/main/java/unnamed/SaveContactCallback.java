package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import com.lanlador.call.dialer.databinding.ContactBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class SaveContactCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final EditContactActivity activity;
    public SaveContactCallback(EditContactActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Unit invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            EditContactActivity activity = this.activity;
            if (!activity.isSaving && activity.contact != null) {
                activity.saveResult.observe(activity, new UiUpdateConsumer(activity));
                // Empty fields validation check
                ContactBinding view = activity.binding;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ArrayList list = CollectionsKt.arrayListOf(new TextInputEditText[]{
                        view.contactPrefix,
                        view.contactFirstName,
                        view.contactMiddleName,
                        view.contactSurname,
                        view.contactSuffix,
                        view.contactNickname,
                        view.contactNotes,
                        view.contactOrganizationCompany,
                        view.contactOrganizationJobPosition
                });
                boolean isEmpty = true;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    TextInputEditText text = (TextInputEditText) iterator.next();
                    Intrinsics.checkNotNullExpressionValue(text, "");
                    if (TextFieldUtils.getValue(text).length() != 0) {
                        isEmpty = false;
                        break;
                    }
                }
                if (isEmpty && activity.photoPath.isEmpty() && activity.getPhoneNumbers().isEmpty() && activity.getEmails().isEmpty() && activity.getAddresses().isEmpty() && activity.getEvents().isEmpty() && activity.getIMs().isEmpty() && activity.getWebsites().isEmpty()) {
                    Dispatcher.toast(activity, com.lanlador.call.dialer.R.string.fields_empty, 0, 2);
                } else {
                    Contact contact = activity.contact;
                    Intrinsics.checkNotNull(contact);
                    String str = contact.source;
                    ArrayList<PhoneNumber> phoneNumbers = activity.getPhoneNumbers();
                    ArrayList<Email> emails = activity.getEmails();
                    ArrayList<Address> addresses = activity.getAddresses();
                    ArrayList<Event> events = activity.getEvents();
                    ArrayList<IM> ims = activity.getIMs();
                    ArrayList<String> arrayList = activity.getWebsites();
                    Contact originalContact = activity.contact;
                    Intrinsics.checkNotNull(originalContact);
                    ContactBinding view2 = activity.binding;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String c = TextFieldUtils.getValue(view2.contactPrefix);
                    ContactBinding view3 = activity.binding;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String c2 = TextFieldUtils.getValue(view3.contactFirstName);
                    ContactBinding loadBinding = activity.binding;
                    if (loadBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String c3 = TextFieldUtils.getValue(loadBinding.contactMiddleName);
                    ContactBinding loadBinding2 = activity.binding;
                    if (loadBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String c6 = TextFieldUtils.getValue(loadBinding2.contactSurname);
                    ContactBinding loadBinding5 = activity.binding;
                    if (loadBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String c4 = TextFieldUtils.getValue(loadBinding5.contactSuffix);
                    ContactBinding loadBinding6 = activity.binding;
                    if (loadBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String c5 = TextFieldUtils.getValue(loadBinding6.contactNickname);
                    String photoPath = activity.photoPath;
                    boolean m0 = activity.isStarred();
                    ContactBinding loadBinding7 = activity.binding;
                    if (loadBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String c7 = TextFieldUtils.getValue(loadBinding7.contactNotes);
                    Contact newContact = Contact.copyWith(originalContact, 0, c, c2, c3, c6, c4, c5, photoPath, phoneNumbers, emails, addresses, events, null, m0 ? 1 : 0, 0, null, null, c7, null, null, arrayList, ims, null, null, null, 30265345);
                    ContactBinding loadBinding8 = activity.binding;
                    if (loadBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    c = TextFieldUtils.getValue(loadBinding8.contactOrganizationCompany);
                    ContactBinding loadBinding4 = activity.binding;
                    if (loadBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    c2 = TextFieldUtils.getValue(loadBinding4.contactOrganizationJobPosition);
                    newContact.setOrganization(new Organization(c, c2));
                    activity.contact = newContact;
                    Dispatcher.runInBackground(new SaveContactTask(activity, str));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
