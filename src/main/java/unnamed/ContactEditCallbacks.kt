/*
 * Each class here is a plain Kotlin function object holding the activity it reports to, so it can
 * be handed to result launchers, dialogs and Dispatcher.runInBackground. Contacts are read and
 * written through ContactLoader on whatever thread runs the task, and views are touched only after
 * runOnUiThread or postValue. Choosing a source is one chain: LoadSourcesTask loads the sources,
 * SourcePickerCallback shows a ChoiceDialog, and SourceChangedCallback stores the pick. Type
 * pickers go through withLabel.
 */
package unnamed

// The small callbacks of the contact viewer and editor (view.ui.contacts): permission results,
// activity results (photo, ringtone), the type pickers' results and the background tasks.

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.BaseTypes
import android.provider.ContactsContract.CommonDataKinds.Im
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatTextView
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.databinding.ViewContactBinding
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity
import com.lanlador.call.dialer.view.ui.contacts.InsertOrEditContactActivity
import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity

/** Editor, once write access is answered: loads the edited contact (or a new one) and shows it. */
class PermissionGrantedCallback(val activity: EditContactActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // A denial shows the permission toast and closes the editor without loading anything.
        if (!granted) {
            Dispatcher.toast(activity, R.string.no_contacts_permission, 0, 2)
            activity.finish()
            return
        }
        val data = activity.intent.data
        // The uri's last path segment wins when it is a number, so ".../42" gives 42. No data or a
        // non-numeric segment falls back to the contact_id extra, and 0 means a new contact.
        val id = data?.lastPathSegment?.toIntOrNull() ?: activity.intent.getIntExtra("contact_id", 0)
        // The load runs in the background, and only setupContact goes back to the UI thread. An id
        // with no stored contact also yields a new one.
        Dispatcher.runInBackground {
            // a new contact rings with the default ringtone (null; "" would be silent)
            val contact = (if (id != 0) ContactLoader(activity).getContactWithId(id) else null) ?: Contact().also { it.ringtone = null }
            activity.runOnUiThread { activity.setupContact(contact) }
        }
    }
}

/** Viewer: loads the contact of the "contact_id" extra and shows it; a missing one closes. */
class ContactDetailsAction(val activity: ViewContactActivity) : () -> Unit {
    override fun invoke() {
        // A missing extra reads as 0. The lookup runs on the invoking thread, and only finish or
        // showContact is posted to the UI thread.
        val contact = ContactLoader(activity).getContactWithId(activity.intent.getIntExtra("contact_id", 0))
        activity.runOnUiThread {
            if (contact == null) {
                activity.finish()
            } else {
                activity.showContact(contact)
            }
        }
    }
}

/** Writes the edited contact and hands the result to the editor's saveResult. */
class SaveContactTask(val activity: EditContactActivity, val source: String) : () -> Unit {
    override fun invoke() {
        // Without a contact nothing is saved and saveResult gets no value.
        val contact = activity.contact ?: return
        // isSaving is true only while saveContact runs. The chosen source is written into the
        // contact first, so the saved contact carries it.
        activity.isSaving = true
        contact.source = source
        val saved = ContactLoader(activity).saveContact(contact)
        activity.isSaving = false
        // postValue may be called from a background thread, and observers get the result on the
        // main thread.
        activity.saveResult.postValue(saved)
    }
}

/** ContactPhotoActivity.saveContact's background write. */
class ContactUpdate(
    showToast: Boolean,
    val loader: ContactLoader,
    val contact: Contact,
    val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The callback runs on the same thread as the write, which is why SaveCallback posts its
        // toast with runOnUiThread.
        callback(loader.saveContact(contact))
    }
}

/** ContactPhotoActivity.saveContact's result: an error toast when the write failed. */
class SaveCallback(val activity: ContactPhotoActivity) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        // A successful write shows nothing; only a failed write shows a toast.
        if (!saved) {
            activity.runOnUiThread { Dispatcher.toast(activity, R.string.unknown_error_occurred, 0, 2) }
        }
    }
}

/** Viewer star: writes the new starred value of the contact. */
class StarredUpdateTask(val activity: ViewContactActivity, val starred: Int, view: android.widget.ImageView) : () -> Unit {
    override fun invoke() {
        // With no contact loaded nothing is written, and the write is keyed by contact.id.
        val contact = activity.contact ?: return
        ContactLoader(activity).updateStarred(contact.id, starred)
    }
}

/** Viewer: the confirmed call to one of the contact's numbers. */
class PhoneNumberListener(val activity: ViewContactActivity, val phoneNumber: PhoneNumber) : () -> Unit {
    override fun invoke() {
        activity.callNumber(phoneNumber.value)
    }
}

/** The system ringtone picker's result: the picked uri, "" for silent. */
class RingtonePickedCallback(val activity: ContactPhotoActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Any result other than RESULT_OK leaves the ringtone unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            activity.setRingtone(uri?.toString() ?: "")
        }
    }
}

/** AlarmSoundDialog's pick in the editor. */
class AlarmSoundSelectCallback(val activity: ContactPhotoActivity) : (AlarmSound?) -> Unit {
    override fun invoke(sound: AlarmSound?) {
        if (sound != null) {
            // AlarmSoundDialog's "silent" entry is stored as "", the same value the system picker
            // gives for silent. A null sound changes nothing.
            activity.setRingtone(if (sound.uri == "silent") "" else sound.uri)
        }
    }
}

/** AlarmSoundDialog's pick in the viewer. */
class AlarmSoundPickedCallback(binding: ViewContactBinding, val activity: ViewContactActivity) : (AlarmSound?) -> Unit {
    override fun invoke(sound: AlarmSound?) {
        if (sound != null) {
            activity.setRingtone(if (sound.uri == "silent") "" else sound.uri)
        }
    }
}

/** AlarmSoundDialog's report of a removed own sound: the contact screens keep their ringtone. */
object AlarmSoundDeletedCallback : (AlarmSound?) -> Unit {
    override fun invoke(sound: AlarmSound?) {}
}

/** The camera's result: shows the taken photo. */
class CapturedPhotoCallback(val activity: EditContactActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // The camera result carries no uri here. The photo is read from activity.photoUri, which
        // must be set before the camera opens.
        val uri = activity.photoUri
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            activity.loadPhoto(uri.toString(), activity.binding.contactPhoto, null)
        }
    }
}

/** The image picker's result: shows the chosen photo. */
class PickedPhotoCallback(val activity: EditContactActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // The picker's uri arrives as the result intent's data.
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            activity.loadPhoto(uri.toString(), activity.binding.contactPhoto, null)
        }
    }
}

/** InsertOrEditContactActivity: the editor's result closes the chooser with the same result. */
class EditContactResultHandler(val activity: InsertOrEditContactActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Any other result code leaves the chooser open.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}

/** A new row's value field gets the focus and the keyboard once the row is laid out. */
private fun focusRow(activity: Activity, field: TextView) {
    // requestFocus alone doesn't open the keyboard, so showSoftInput is requested explicitly.
    field.requestFocus()
    (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(field, 0)
}

/**
 * The five row callbacks differ only in the row type, and each focuses that row's valueField.
 */
class NumberRowAddedCallback(val row: ContactEntry, val activity: EditContactActivity) : () -> Unit {
    override fun invoke() = focusRow(activity, row.valueField)
}

class EmailRowAddedCallback(val row: ContactRowHolder, val activity: EditContactActivity) : () -> Unit {
    override fun invoke() = focusRow(activity, row.valueField)
}

class AddressRowAddedCallback(val row: ContactRow, val activity: EditContactActivity) : () -> Unit {
    override fun invoke() = focusRow(activity, row.valueField)
}

class ImRowAddedCallback(val row: FieldRowBinding, val activity: EditContactActivity) : () -> Unit {
    override fun invoke() = focusRow(activity, row.valueField)
}

class WebsiteRowAddedCallback(val row: WebsiteRowHolder, val activity: EditContactActivity) : () -> Unit {
    override fun invoke() = focusRow(activity, row.valueField)
}

/**
 * The type pickers' results: the picked type id (ChoiceDialog hands the item's id) labels the row;
 * the custom type asks its label first (CustomLabelDialog).
 */
private fun withLabel(activity: EditContactActivity, type: Int, customType: Int, apply: (String) -> Unit) {
    // Only the custom type asks for a label. Any other type applies at once with an empty label,
    // so a home number type gets "".
    if (type == customType) {
        CustomLabelDialog(activity) { label -> apply(label) }
    } else {
        apply("")
    }
}

class EmailTypeCallback(val activity: EditContactActivity, val field: TextView) : (Any) -> Unit {
    /**
     * The picked value must be an Int. The custom type is BaseTypes.TYPE_CUSTOM here and
     * Im.PROTOCOL_CUSTOM for messengers.
     */
    override fun invoke(type: Any) = withLabel(activity, type as Int, BaseTypes.TYPE_CUSTOM) { activity.setEmailType(field, type, it) }
}

class PhoneTypeCallback(val activity: EditContactActivity, val field: TextView) : (Any) -> Unit {
    override fun invoke(type: Any) = withLabel(activity, type as Int, BaseTypes.TYPE_CUSTOM) { activity.setPhoneNumberType(field, type, it) }
}

class AddressTypeCallback(val activity: EditContactActivity, val field: TextView) : (Any) -> Unit {
    override fun invoke(type: Any) = withLabel(activity, type as Int, BaseTypes.TYPE_CUSTOM) { activity.setAddressType(field, type, it) }
}

class ImTypeCallback(val activity: EditContactActivity, val field: TextView) : (Any) -> Unit {
    override fun invoke(type: Any) = withLabel(activity, type as Int, Im.PROTOCOL_CUSTOM) { activity.setImType(field, type, it) }
}

class DateTypeCallback(val field: TextView, val activity: EditContactActivity) : (Any) -> Unit {
    /**
     * Event types take no custom label, so they skip withLabel.
     */
    override fun invoke(type: Any) = activity.setEventType(field, type as Int)
}

/** The date picker's result for an event row: the date shows and is kept in the tag. */
class EventFieldCallback(val field: AppCompatTextView) : (String) -> Unit {
    override fun invoke(date: String) {
        // The tag holds the same date string, for code that reads the row's value from it.
        field.text = date
        field.tag = date
    }
}

/** The accounts a contact can be stored in: "" (the phone) and every account of a raw contact. */
class ContactSourcesLoader(val activity: Activity) {
    fun getSources(): ArrayList<String> {
        // The phone entry "" always comes first, so it is index 0 in the picker.
        val sources = arrayListOf("")
        PreferencesHelper.queryCursor(
            activity, ContactsContract.RawContacts.CONTENT_URI, arrayOf(ContactsContract.RawContacts.ACCOUNT_NAME),
            null, null, null, false
        ) { cursor ->
            val name = cursor.getString(0) ?: ""
            // A null account name folds into "" and duplicates are dropped, so rows "work", null,
            // "work", "home" give "", "work", "home".
            if (!sources.contains(name)) {
                sources.add(name)
            }
        }
        return sources
    }
}

class LoadSourcesTask(val loader: ContactSourcesLoader, val callback: SourcePickerCallback) : () -> Unit {
    override fun invoke() {
        // Sources are read on the thread that runs the task, and the dialog is opened on the UI
        // thread.
        val sources = loader.getSources()
        loader.activity.runOnUiThread { callback(sources) }
    }
}

/** Offers the loaded sources, the current one checked. */
class SourcePickerCallback(
    val activity: EditContactActivity,
    val currentSource: String,
    val callback: SourceChangedCallback
) : (ArrayList<String>) -> Unit {
    override fun invoke(sources: ArrayList<String>) {
        val items = ArrayList<ListItem>()
        // Each item's id is its index and its value is the raw source. So ChoiceDialog's checkedId
        // is the current source's index, and the callback receives the source string.
        sources.forEachIndexed { index, source ->
            items.add(ListItem(index, source.ifEmpty { activity.getString(R.string.phone_storage) }, source))
        }
        // With sources "", "work" and current "work", the second row is checked. A source not in
        // the list gives -1 and nothing checked.
        ChoiceDialog(activity, items, sources.indexOf(currentSource), callback = callback)
    }
}

class SourceChangedCallback(val activity: EditContactActivity) : (Any) -> Unit {
    override fun invoke(picked: Any) {
        // The value is the source string set in SourcePickerCallback. The phone source "" shows as
        // the phone_storage label.
        val source = picked as String
        activity.contact?.source = source
        activity.binding.contactSource.text = source.ifEmpty { activity.getString(R.string.phone_storage) }
    }
}

/** The viewer's social rows (ContactViewModel) open the data row's own VIEW intent. */
fun Activity.openSocialAction(action: SocialAction) {
    val intent = Intent(Intent.ACTION_VIEW)
    // The uri points at the data row itself, and the row's mimetype decides which app handles it.
    intent.setDataAndType(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, action.dataId.toString()), action.mimetype)
    PreferencesHelper.startActivitySafely(this, intent)
}
