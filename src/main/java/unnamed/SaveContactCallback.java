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
    public Unit invoke(Object granted) {
        if (((Boolean) granted).booleanValue()) {
            EditContactActivity activity = this.activity;
            if (!activity.isSaving && activity.contact != null) {
                activity.saveResult.observe(activity, new UiUpdateConsumer(activity));
                // Empty fields validation check
                ContactBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ArrayList fields = CollectionsKt.arrayListOf(new TextInputEditText[]{
                        binding.contactPrefix,
                        binding.contactFirstName,
                        binding.contactMiddleName,
                        binding.contactSurname,
                        binding.contactSuffix,
                        binding.contactNickname,
                        binding.contactNotes,
                        binding.contactOrganizationCompany,
                        binding.contactOrganizationJobPosition
                });
                boolean isEmpty = true;
                Iterator iterator = fields.iterator();
                while (iterator.hasNext()) {
                    TextInputEditText field = (TextInputEditText) iterator.next();
                    Intrinsics.checkNotNullExpressionValue(field, "");
                    if (TextFieldUtils.getValue(field).length() != 0) {
                        isEmpty = false;
                        break;
                    }
                }
                if (isEmpty && activity.photoPath.isEmpty() && activity.getPhoneNumbers().isEmpty() && activity.getEmails().isEmpty() && activity.getAddresses().isEmpty() && activity.getEvents().isEmpty() && activity.getIMs().isEmpty() && activity.getWebsites().isEmpty()) {
                    Dispatcher.toast(activity, com.lanlador.call.dialer.R.string.fields_empty, 0, 2);
                } else {
                    Contact contact = activity.contact;
                    Intrinsics.checkNotNull(contact);
                    String source = contact.source;
                    ArrayList<PhoneNumber> phoneNumbers = activity.getPhoneNumbers();
                    ArrayList<Email> emails = activity.getEmails();
                    ArrayList<Address> addresses = activity.getAddresses();
                    ArrayList<Event> events = activity.getEvents();
                    ArrayList<IM> ims = activity.getIMs();
                    ArrayList<String> websites = activity.getWebsites();
                    Contact originalContact = activity.contact;
                    Intrinsics.checkNotNull(originalContact);
                    ContactBinding view2 = activity.binding;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String prefix = TextFieldUtils.getValue(view2.contactPrefix);
                    ContactBinding view3 = activity.binding;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String firstName = TextFieldUtils.getValue(view3.contactFirstName);
                    ContactBinding loadBinding = activity.binding;
                    if (loadBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String middleName = TextFieldUtils.getValue(loadBinding.contactMiddleName);
                    ContactBinding loadBinding2 = activity.binding;
                    if (loadBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String surname = TextFieldUtils.getValue(loadBinding2.contactSurname);
                    ContactBinding loadBinding5 = activity.binding;
                    if (loadBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String suffix = TextFieldUtils.getValue(loadBinding5.contactSuffix);
                    ContactBinding loadBinding6 = activity.binding;
                    if (loadBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String nickname = TextFieldUtils.getValue(loadBinding6.contactNickname);
                    String photoPath = activity.photoPath;
                    boolean starred = activity.isStarred();
                    ContactBinding loadBinding7 = activity.binding;
                    if (loadBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String notes = TextFieldUtils.getValue(loadBinding7.contactNotes);
                    Contact newContact = Contact.copyWith(originalContact, 0, prefix, firstName, middleName, surname, suffix, nickname, photoPath, phoneNumbers, emails, addresses, events, null, starred ? 1 : 0, 0, null, null, notes, null, null, websites, ims, null, null, null, 30265345);
                    ContactBinding loadBinding8 = activity.binding;
                    if (loadBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String company = TextFieldUtils.getValue(loadBinding8.contactOrganizationCompany);
                    ContactBinding loadBinding4 = activity.binding;
                    if (loadBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String jobPosition = TextFieldUtils.getValue(loadBinding4.contactOrganizationJobPosition);
                    newContact.setOrganization(new Organization(company, jobPosition));
                    activity.contact = newContact;
                    Dispatcher.runInBackground(new SaveContactTask(activity, source));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
