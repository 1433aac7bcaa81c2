package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlador.call.dialer.view.layout.CustomKeyBoard;
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity;

/**
 * One listener class serves six click handlers. Each constructor fixes action and the types of
 * owner and subject. onClick casts them back by action, so a mismatched pair would throw
 * ClassCastException.
 */
public final class DialerClickListener implements View.OnClickListener
{
    // Selects which of the captured click actions runs.
    public final int action;
    public final Object owner;
    public final Object subject;
    
    public DialerClickListener(final ContactsAdapter contactsAdapter, final Contact contact) {
        action = 0;
        owner = contactsAdapter;
        subject = contact;
    }
    
    public DialerClickListener(final EditContactActivity editContactActivity, final ContactBinding contactBinding) {
        action = 1;
        owner = editContactActivity;
        subject = contactBinding;
    }
    
    public DialerClickListener(final EditContactActivity editContactActivity, final AppCompatTextView appCompatTextView) {
        action = 2;
        owner = editContactActivity;
        subject = appCompatTextView;
    }
    
    public DialerClickListener(final EditContactActivity editContactActivity, final ContactEventBinding eventBinding) {
        action = 3;
        owner = editContactActivity;
        subject = eventBinding;
    }
    
    public DialerClickListener(final ViewContactActivity viewContactActivity, final ViewContactBinding viewContactBinding) {
        action = 4;
        owner = viewContactActivity;
        subject = viewContactBinding;
    }
    
    public DialerClickListener(final FavoriteBinding favoriteBinding, final DialFragment dialFragment) {
        action = 5;
        owner = favoriteBinding;
        subject = dialFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        // Case numbers must match the constructors: 0 adapter and contact, 1 to 3 edit screen, 4
        // view screen, 5 favorites keyboard.
        switch (action) {
            case 5: {
                final FavoriteBinding favoriteBinding = (FavoriteBinding) this.owner;
                final DialFragment dialFragment = (DialFragment) this.subject;
                final DialFragment null_INSTANCE = DialFragment.NULL_INSTANCE;
                nq5.f(favoriteBinding, "$this_run");
                nq5.f(dialFragment, "this$0");
                // The keyboard field is cast to CustomKeyBoard. If it has no edit text, the click
                // does nothing.
                final EditText editText = ((CustomKeyBoard) favoriteBinding.keyboard).getEditText();
                if (editText != null) {
                    final String text = EditTextUtils.getValue(editText);
                    // A null value or a missing listener silently ignores the click, so no call is
                    // requested.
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
                final int staticId = ViewContactActivity.STATIC_ID;
                nq5.f(viewContactActivity, "this$0");
                nq5.f(viewContactBinding, "$this_run");
                // Launching the ringtone picker may throw any Exception. In that case the in-app
                // sound dialog is used instead.
                final Intent intent = viewContactActivity.getRingtonePickerIntent();
                try {
                    viewContactActivity.launchActivityForResult(intent, new RingtonePickedCallback(viewContactActivity));
                    return;
                }
                catch (Exception ex) {
                    final Contact contact = viewContactActivity.contact;
                    nq5.d(contact);
                    String ringtone = contact.ringtone;
                    // A contact with no ringtone preselects the default sound from
                    // PermissionUtils.getDefaultSound.
                    if (ringtone == null) {
                        ringtone = PermissionUtils.getDefaultSound(viewContactActivity, 1).uri;
                    }
                    final String s = ringtone;
                    final int requestCode = viewContactActivity.ringtoneRequestCode;
                    // The dialog reports a pick through AlarmSoundPickedCallback and a deletion
                    // through AlarmSoundDeletedCallback. The activity's ringtoneRequestCode is
                    // passed along.
                    new AlarmSoundDialog(viewContactActivity, s, 2, requestCode, 1, true, new AlarmSoundPickedCallback(viewContactBinding, viewContactActivity), AlarmSoundDeletedCallback.INSTANCE);
                    return;
                }
            }
            case 3: {
                final EditContactActivity editContactActivity = (EditContactActivity)this.owner;
                final ContactEventBinding eventBinding = (ContactEventBinding)this.subject;
                final int staticId = EditContactActivity.STATIC_ID;
                nq5.f(editContactActivity, "this$0");
                nq5.f(eventBinding, "$this_run");
                final ContactBinding binding = editContactActivity.binding;
                if (binding != null) {
                    // Removes only this event's row from eventsHolder. Other events stay.
                    binding.eventsHolder.removeView(eventBinding.getRoot());
                    return;
                }
                nq5.k("binding");
                // If nq5.k returns, throw null raises a NullPointerException, so a missing binding
                // never continues.
                throw null;
            }
            case 2: {
                final EditContactActivity editContactActivity2 = (EditContactActivity)this.owner;
                final AppCompatTextView appCompatTextView = (AppCompatTextView)this.subject;
                final int staticId = EditContactActivity.STATIC_ID;
                nq5.f(editContactActivity2, "this$0");
                nq5.f(appCompatTextView, "$eventField");
                final Object tag = appCompatTextView.getTag();
                String string;
                // A missing tag, or a tag whose toString is null, opens the dialog with an empty
                // string.
                if (tag == null || (string = tag.toString()) == null) {
                    string = "";
                }
                new DialogPresenter(editContactActivity2, string, new EventFieldCallback(appCompatTextView), 10);
                return;
            }
            case 1: {
                final EditContactActivity editContactActivity3 = (EditContactActivity)this.owner;
                final ContactBinding contactBinding = (ContactBinding)this.subject;
                final int staticId = EditContactActivity.STATIC_ID;
                nq5.f(editContactActivity3, "this$0");
                nq5.f(contactBinding, "$this_run");
                final View prefixLayout = contactBinding.contactPrefixLayout;
                nq5.e(prefixLayout, "contactPrefixLayout");
                // Visibility 0 is View.VISIBLE. A visible prefix layout is hidden; an invisible or
                // gone one is shown.
                editContactActivity3.setContactPrefixVisible(!(prefixLayout.getVisibility() == 0));
                return;
            }
            case 0: {
                final ContactsAdapter contactsAdapter = (ContactsAdapter)this.owner;
                final Contact contact = (Contact)this.subject;
                nq5.f(contactsAdapter, "this$0");
                nq5.f(contact, "$contact");
                contactsAdapter.onContactClick(contact);
                break;
            }
        }
    }
}
