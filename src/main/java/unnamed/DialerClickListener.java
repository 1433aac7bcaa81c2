/*
 * Routes clicks from six contact and dialer screens through one View.OnClickListener class. Each
 * constructor records an action code plus the two objects that handler needs. onClick switches on
 * that code, casts owner and subject back to the types that constructor took, and runs the
 * matching step. The steps forward a contact click to its adapter, toggle the prefix layout, open
 * a date dialog for an event field, remove an event row, pick a contact ringtone, or pass the
 * typed number to the dial listener. The code and both objects are fixed at construction, so each
 * instance always runs the same handler.
 */
package unnamed;

import com.lanlador.call.dialer.databinding.ViewContactBinding;

import com.lanlador.call.dialer.databinding.ContactBinding;

import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlador.call.dialer.databinding.FragmentDialBinding;

import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialerClickListener implements View.OnClickListener
{
    // Selects which of the captured click actions runs.
    public final int action;
    /**
     * For actions 0 to 4 this holds the screen or adapter the handler acts on; for action 5 it
     * holds the dial pad binding instead.
     */
    public final Object owner;
    /**
     * Second captured object, whose type depends on action. onClick casts it without checking, so
     * owner, subject and action must stay paired exactly as each constructor sets them.
     */
    public final Object subject;
    
    /**
     * Action 0: a click passes the contact to the adapter's onContactClick.
     */
    public DialerClickListener(final BaseContactHandler contactsAdapter, final Contact contact) {
        action = 0;
        owner = contactsAdapter;
        subject = contact;
    }
    
    /**
     * Action 1: a click toggles the prefix layout held in the given binding.
     */
    public DialerClickListener(final EditContactActivity editContactActivity, final ContactBinding contactBinding) {
        action = 1;
        owner = editContactActivity;
        subject = contactBinding;
    }
    
    /**
     * Action 2: a click opens a date dialog seeded from this field's tag.
     */
    public DialerClickListener(final EditContactActivity editContactActivity, final AppCompatTextView eventField) {
        action = 2;
        owner = editContactActivity;
        subject = eventField;
    }
    
    /**
     * Action 3: a click removes this event row from the edit screen's events holder.
     */
    public DialerClickListener(final EditContactActivity editContactActivity, final EventRowHolder eventBinding) {
        action = 3;
        owner = editContactActivity;
        subject = eventBinding;
    }
    
    /**
     * Action 4: a click lets the user choose the shown contact's ringtone.
     */
    public DialerClickListener(final ViewContactActivity viewContactActivity, final ViewContactBinding viewContactBinding) {
        action = 4;
        owner = viewContactActivity;
        subject = viewContactBinding;
    }
    
    /**
     * Action 5 stores the binding in owner and the fragment in subject. This is the reverse of the
     * other constructors' order, and case 5 casts them to match.
     */
    public DialerClickListener(final FragmentDialBinding dialBinding, final DialFragment dialFragment) {
        action = 5;
        owner = dialBinding;
        subject = dialFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        // Case numbers must match the constructors: 0 adapter and contact, 1 to 3 edit screen, 4
        // view screen, 5 dial pad.
        switch (action) {
            case 5: {
                final FragmentDialBinding dialBinding = (FragmentDialBinding) this.owner;
                final DialFragment dialFragment = (DialFragment) this.subject;

                // Kotlin's checkNotNullParameter throws a NullPointerException on null, so a
                // listener built with a null argument fails here on click rather than at
                // construction.
                Intrinsics.checkNotNullParameter(dialBinding, "$this_run");
                Intrinsics.checkNotNullParameter(dialFragment, "this$0");
                // If the keyboard has no edit text, the click does nothing.
                final EditText editText = dialBinding.keyboard.getEditText();
                if (editText != null) {
                    // Any non-null value reaches onCallRequested, even an empty one. A null value
                    // stops the click here, and so does a fragment with no listener set.
                    final String text = TextFieldUtils.getValue(editText);
                    if (text != null) {
                        final DialFragment.DialListener listener = dialFragment.listener;
                        if (listener != null) {
                            listener.onCallRequested(text);
                            return;
                        }
                        return;
                    }
                    else {
                        return;
                    }
                }
                else {
                    return;
                }
            }
            case 4: {
                final ViewContactActivity viewContactActivity = (ViewContactActivity) this.owner;
                final ViewContactBinding viewContactBinding = (ViewContactBinding) this.subject;
                Intrinsics.checkNotNullParameter(viewContactActivity, "this$0");
                Intrinsics.checkNotNullParameter(viewContactBinding, "$this_run");
                // The first attempt goes through launchIntent, with RingtonePickedCallback given
                // the activity.
                final Intent intent = viewContactActivity.getRingtonePickerIntent();
                try {
                    viewContactActivity.launchIntent(intent, new RingtonePickedCallback(viewContactActivity));
                    return;
                }
                catch (Exception ex) {
                    // Any exception from launching falls back to AlarmSoundDialog. checkNotNull
                    // throws if the activity has no contact loaded.
                    final Contact contact = viewContactActivity.contact;
                    Intrinsics.checkNotNull(contact);
                    String ringtone = contact.ringtone;
                    // A contact with no ringtone preselects the default sound from
                    // PreferencesHelper.getDefaultSound.
                    if (ringtone == null) {
                        ringtone = PreferencesHelper.getDefaultSound(viewContactActivity, RingtoneManager.TYPE_RINGTONE).uri;
                    }
                    final String sound = ringtone;
                    final int requestCode = viewContactActivity.ringtoneRequestCode;
                    // The dialog is built with the preselected sound and the activity's
                    // ringtoneRequestCode; the picked callback is given both the binding and the
                    // activity.
                    new AlarmSoundDialog(viewContactActivity, sound, 2, requestCode, RingtoneManager.TYPE_RINGTONE, true, new AlarmSoundPickedCallback(viewContactBinding, viewContactActivity), AlarmSoundDeletedCallback.INSTANCE);
                    return;
                }
            }
            case 3: {
                final EditContactActivity editContactActivity = (EditContactActivity)this.owner;
                final EventRowHolder eventBinding = (EventRowHolder)this.subject;
                Intrinsics.checkNotNullParameter(editContactActivity, "this$0");
                Intrinsics.checkNotNullParameter(eventBinding, "$this_run");
                // A null binding means the activity's lateinit binding was never assigned, which
                // throws below instead of removing anything.
                final ContactBinding binding = editContactActivity.binding;
                if (binding != null) {
                    // Removing by the row's root view detaches only this row, so the other event
                    // rows stay.
                    binding.eventsHolder.removeView(eventBinding.root());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException, so a missing binding
                // never continues.
                throw null;
            }
            case 2: {
                final EditContactActivity editContactActivity = (EditContactActivity)this.owner;
                final AppCompatTextView eventField = (AppCompatTextView)this.subject;
                Intrinsics.checkNotNullParameter(editContactActivity, "this$0");
                Intrinsics.checkNotNullParameter(eventField, "$eventField");
                // The dialog starts from the string form of the tag, or from an empty string when
                // the field has no tag.
                final Object tag = eventField.getTag();
                String date;
                if (tag == null || (date = tag.toString()) == null) {
                    date = "";
                }
                // The presenter is built and not kept, and EventFieldCallback is given this field.
                new DialogPresenter(editContactActivity, date, new EventFieldCallback(eventField), 10);
                return;
            }
            case 1: {
                final EditContactActivity editContactActivity = (EditContactActivity)this.owner;
                final ContactBinding contactBinding = (ContactBinding)this.subject;
                Intrinsics.checkNotNullParameter(editContactActivity, "this$0");
                Intrinsics.checkNotNullParameter(contactBinding, "$this_run");
                final View prefixLayout = contactBinding.contactPrefixLayout;
                Intrinsics.checkNotNullExpressionValue(prefixLayout, "contactPrefixLayout");
                // A visible prefix layout is hidden; an invisible or gone one is shown.
                editContactActivity.setContactPrefixVisible(!(prefixLayout.getVisibility() == View.VISIBLE));
                return;
            }
            case 0: {
                final BaseContactHandler contactsAdapter = (BaseContactHandler)this.owner;
                final Contact contact = (Contact)this.subject;
                Intrinsics.checkNotNullParameter(contactsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(contact, "$contact");
                // The adapter decides what a contact click does.
                contactsAdapter.onContactClick(contact);
                break;
            }
        }
    }
}
