/*
 * Runs after a permission request with the granted flag and, if the editor can save, turns the
 * edit screen's current input into a new Contact and starts a background save. A denied request, a
 * save already in progress or a missing contact does nothing. Input where every text field, the
 * photo path and every list are empty only shows a toast. Otherwise the edited copy replaces
 * activity.contact and a SaveContactTask is queued with the source of the contact being edited.
 */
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

/**
 * Kotlin function object of one argument, kept bound to the activity whose fields it reads and
 * rewrites.
 */
public final class SaveContactCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final EditContactActivity activity;
    public SaveContactCallback(EditContactActivity activity) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one parameter.
        super(1);
        this.activity = activity;
    }
    @Override
    public Unit invoke(Object granted) {
        // The argument is cast to Boolean, so anything else throws ClassCastException; false skips
        // all work.
        if (((Boolean) granted).booleanValue()) {
            EditContactActivity activity = this.activity;
            // Skips everything while a save is already running or when no contact is loaded,
            // without any message.
            if (!activity.isSaving && activity.contact != null) {
                // Lifecycle-aware observer tied to the activity, so UiUpdateConsumer reacts to
                // saveResult changes only while the activity is active.
                activity.saveResult.observe(activity, new UiUpdateConsumer(activity));
                // Empty fields validation check
                ContactBinding binding = activity.binding;
                // A null binding means the lateinit view binding was never set; the helper throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // These nine text fields are the ones checked for content; the name, notes and
                // organization fields read below all come from this same set.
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
                // Starts true and flips on the first field with text, then stops looking; for
                // example if only the nickname holds text, the loop runs until the nickname and
                // sets false.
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
                // Saving goes ahead if any one source has content: say every text field is empty
                // and there is no photo, but one phone number is listed, then the else branch
                // runs.
                if (isEmpty && activity.photoPath.isEmpty() && activity.getPhoneNumbers().isEmpty() && activity.getEmails().isEmpty() && activity.getAddresses().isEmpty() && activity.getEvents().isEmpty() && activity.getIMs().isEmpty() && activity.getWebsites().isEmpty()) {
                    Dispatcher.toast(activity, com.lanlador.call.dialer.R.string.fields_empty, 0, 2);
                } else {
                    Contact contact = activity.contact;
                    Intrinsics.checkNotNull(contact);
                    // The source is read from the contact before activity.contact is replaced
                    // below, so the task gets the source of the contact as loaded.
                    String source = contact.source;
                    ArrayList<PhoneNumber> phoneNumbers = activity.getPhoneNumbers();
                    ArrayList<Email> emails = activity.getEmails();
                    ArrayList<Address> addresses = activity.getAddresses();
                    ArrayList<Event> events = activity.getEvents();
                    ArrayList<IM> ims = activity.getIMs();
                    ArrayList<String> websites = activity.getWebsites();
                    Contact originalContact = activity.contact;
                    Intrinsics.checkNotNull(originalContact);
                    ContactBinding prefixBinding = activity.binding;
                    if (prefixBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String prefix = TextFieldUtils.getValue(prefixBinding.contactPrefix);
                    ContactBinding firstNameBinding = activity.binding;
                    if (firstNameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String firstName = TextFieldUtils.getValue(firstNameBinding.contactFirstName);
                    ContactBinding middleNameBinding = activity.binding;
                    if (middleNameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String middleName = TextFieldUtils.getValue(middleNameBinding.contactMiddleName);
                    ContactBinding surnameBinding = activity.binding;
                    if (surnameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String surname = TextFieldUtils.getValue(surnameBinding.contactSurname);
                    ContactBinding suffixBinding = activity.binding;
                    if (suffixBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String suffix = TextFieldUtils.getValue(suffixBinding.contactSuffix);
                    ContactBinding nicknameBinding = activity.binding;
                    if (nicknameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String nickname = TextFieldUtils.getValue(nicknameBinding.contactNickname);
                    String photoPath = activity.photoPath;
                    boolean starred = activity.isStarred();
                    ContactBinding notesBinding = activity.binding;
                    if (notesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String notes = TextFieldUtils.getValue(notesBinding.contactNotes);
                    // The loaded contact is the base of the copy; the starred flag is stored as 1
                    // or 0, and names, notes, photo path and every list come from the current
                    // edits.
                    Contact newContact = Contact.copyWith(originalContact, 0, prefix, firstName, middleName, surname, suffix, nickname, photoPath, phoneNumbers, emails, addresses, events, null, starred ? 1 : 0, 0, null, null, notes, null, null, websites, ims, null, null, null, 30265345);
                    ContactBinding companyBinding = activity.binding;
                    if (companyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String company = TextFieldUtils.getValue(companyBinding.contactOrganizationCompany);
                    ContactBinding jobPositionBinding = activity.binding;
                    if (jobPositionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String jobPosition = TextFieldUtils.getValue(jobPositionBinding.contactOrganizationJobPosition);
                    // Organization is filled in after the copy, from the company and job position
                    // fields.
                    newContact.setOrganization(new Organization(company, jobPosition));
                    // The edited copy is stored on the activity before the save task is queued.
                    activity.contact = newContact;
                    Dispatcher.runInBackground(new SaveContactTask(activity, source));
                }
            }
        }
        // Unit is returned on every path, including the denied, skipped and empty-input cases.
        return Unit.INSTANCE;
    }
}
