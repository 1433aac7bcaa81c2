/*
 * One click listener serves every tappable control on the contact edit screen, and the integer
 * `type` fixed at construction picks what a click does. Some branches act at once: saving behind a
 * write-contacts permission request, flipping the favorite star, or delegating to
 * `handleFieldClick`. Others add a new editable row to its holder, open a choice dialog whose
 * result goes to a callback, or start background work. All state is read from and written to
 * `activity` and its binding, so the listener holds nothing between clicks.
 */
package unnamed

import android.media.RingtoneManager
import android.provider.ContactsContract.CommonDataKinds.BaseTypes
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.Im
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity

class EditContactClickListener(
    val activity: EditContactActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Saving is not done here: `SaveContactCallback` is handed to the permission request
            // and takes over from there.
            0 -> activity.requestPermission(PreferencesHelper.PERMISSION_WRITE_CONTACTS, R.string.ask_permission_add_contact, true, SaveContactCallback(activity))
            1 -> {
                // The new state is the opposite of what `isStarred()` reports, so each click flips
                // it; only the icon and the tag change here, and nothing is written to the
                // contact.
                val favorite = !activity.isStarred()
                with(activity.binding) {
                    favoriteView.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            if (favorite) R.drawable.ic_star_vector else R.drawable.ic_star_outline_vector
                        )
                    )
                    // the tag holds 1 for a favorite contact, else 0
                    favoriteView.tag = if (favorite) 1 else 0
                }
            }

            2 -> {
                val items = arrayListOf(
                    ListItem(activity.takePhotoId, activity.getString(R.string.take_photo)),
                    ListItem(activity.choosePhotoId, activity.getString(R.string.choose_photo)),
                )
                // Remove is offered only when a photo is pending (`photoPath` non-empty) or the
                // loaded contact already has one; `contact!!` throws if no contact is loaded.
                if (activity.photoPath.isNotEmpty() || activity.contact!!.photo != null) {
                    items.add(ListItem(activity.removePhotoId, activity.getString(R.string.remove_photo)))
                }
                // The dialog's chosen item id (take, choose or remove) is delivered to
                // `ImagePickerCallback`.
                ChoiceDialog(activity, items, callback = ImagePickerCallback(activity))
            }

            3 -> {
                // The row is inflated against the holder with attachToRoot false, so it gets the
                // holder's layout params but is only attached by the explicit `addView` below.
                val phoneBinding = ContactRowHolder.bindPhoneNumber(
                    activity.layoutInflater.inflate(
                        R.layout.item_edit_phone_number,
                        activity.binding.contactNumbersHolder,
                        false
                    )
                )
                // A new number starts as mobile with an empty custom label.
                activity.setPhoneNumberType(phoneBinding.typeButton, Phone.TYPE_MOBILE, "")
                activity.setupPhoneNumberRow(phoneBinding)
                activity.binding.contactNumbersHolder.addView(phoneBinding.root())
                // The callback is registered after `addView`, so the layout pass it waits on
                // already includes the new row.
                activity.binding.contactNumbersHolder.onGlobalLayout(NumberRowAddedCallback(phoneBinding, activity))
            }

            4 -> {
                val emailBinding = ContactRowHolder.bindEmail(
                    activity.layoutInflater.inflate(
                        R.layout.item_edit_email,
                        activity.binding.contactEmailsHolder,
                        false
                    )
                )
                // A new email row defaults to the home type with an empty custom label, then
                // follows the same inflate, set up, add, and layout-callback order as the phone
                // row.
                activity.setEmailType(emailBinding.typeButton, Email.TYPE_HOME, "")
                activity.setupEmailRow(emailBinding)
                activity.binding.contactEmailsHolder.addView(emailBinding.root())
                activity.binding.contactEmailsHolder.onGlobalLayout(EmailRowAddedCallback(emailBinding, activity))
            }

            5 -> {
                val addressBinding = ContactRowHolder.bindAddress(
                    activity.layoutInflater.inflate(
                        R.layout.item_edit_address,
                        activity.binding.contactAddressesHolder,
                        false
                    )
                )
                // New addresses default to home with no custom label.
                activity.setAddressType(addressBinding.typeButton, StructuredPostal.TYPE_HOME, "")
                activity.setupAddressRow(addressBinding)
                activity.binding.contactAddressesHolder.addView(addressBinding.root())
                activity.binding.contactAddressesHolder.onGlobalLayout(AddressRowAddedCallback(addressBinding, activity))
            }

            6 -> {
                val imBinding = ContactRowHolder.bindIm(
                    activity.layoutInflater.inflate(
                        R.layout.item_edit_im,
                        activity.binding.contactImsHolder,
                        false
                    )
                )
                // New IM rows default to the Skype protocol rather than a type.
                activity.setImType(imBinding.typeButton, Im.PROTOCOL_SKYPE, "")
                activity.setupImRow(imBinding)
                activity.binding.contactImsHolder.addView(imBinding.root())
                activity.binding.contactImsHolder.onGlobalLayout(ImRowAddedCallback(imBinding, activity))
            }

            7 -> {
                val eventBinding = EventRowHolder.bind(
                    activity.layoutInflater.inflate(
                        R.layout.item_event,
                        activity.binding.eventsHolder,
                        false
                    )
                )
                // Event types take no custom label argument, and unlike the other rows no layout
                // callback is registered after adding.
                activity.setEventType(eventBinding.typeButton, Event.TYPE_BIRTHDAY)
                activity.setupEventRow(eventBinding)
                activity.binding.eventsHolder.addView(eventBinding.root())
            }

            8 -> {
                val websiteBinding = WebsiteRowHolder.bind(
                    activity.layoutInflater.inflate(
                        R.layout.item_edit_website,
                        activity.binding.contactWebsitesHolder,
                        false
                    )
                )
                // Website rows have no type button; here the row is added to the holder before
                // `setupWebsiteRow` runs, the reverse of the other rows.
                activity.binding.contactWebsitesHolder.addView(websiteBinding.root())
                activity.setupWebsiteRow(websiteBinding)
                activity.binding.contactWebsitesHolder.onGlobalLayout(WebsiteRowAddedCallback(websiteBinding, activity))
            }
            // Types 9, 11, 16 and 17 all share the same `handleFieldClick` action.
            9 -> activity.handleFieldClick()

            10 -> {
                // Throws if no contact is loaded; the current source is passed on so the picker
                // knows which one is in use.
                val source = activity.contact!!.source
                val callback = SourceChangedCallback(activity)
                val sourcesLoader = ContactSourcesLoader(activity)
                val pickerCallback = SourcePickerCallback(activity, source, callback)
                // The sources are loaded off the main thread, and the loaded result is passed to
                // `pickerCallback`, which reports a change through `SourceChangedCallback`.
                runInBackground(LoadSourcesTask(sourcesLoader, pickerCallback))
            }

            11 -> activity.handleFieldClick()

            12 -> {
                // Types 12 to 15 and 18 must be attached to a TextView showing the current label,
                // or this cast throws.
                val textField = view as TextView
                val items = arrayListOf(
                    ListItem(Email.TYPE_HOME, activity.getString(R.string.home)),
                    ListItem(Email.TYPE_WORK, activity.getString(R.string.work)),
                    ListItem(Email.TYPE_MOBILE, activity.getString(R.string.mobile)),
                    ListItem(Email.TYPE_OTHER, activity.getString(R.string.other)),
                    ListItem(BaseTypes.TYPE_CUSTOM, activity.getString(R.string.custom))
                )

                // The label text shown on the button is mapped back to a type id so the dialog can
                // preselect it.
                val currentValue = activity.getEmailTypeId(textField.value)
                ChoiceDialog(
                    activity,
                    items,
                    currentValue,
                    callback = EmailTypeCallback(activity, textField)
                )
            }

            13 -> {
                val textField = view as TextView
                val items = arrayListOf(
                    ListItem(Phone.TYPE_MOBILE, activity.getString(R.string.mobile)),
                    ListItem(Phone.TYPE_HOME, activity.getString(R.string.home)),
                    ListItem(Phone.TYPE_WORK, activity.getString(R.string.work)),
                    ListItem(Phone.TYPE_MAIN, activity.getString(R.string.main_number)),
                    ListItem(Phone.TYPE_FAX_WORK, activity.getString(R.string.work_fax)),
                    ListItem(Phone.TYPE_FAX_HOME, activity.getString(R.string.home_fax)),
                    ListItem(Phone.TYPE_PAGER, activity.getString(R.string.pager)),
                    ListItem(Phone.TYPE_OTHER, activity.getString(R.string.other)),
                    ListItem(BaseTypes.TYPE_CUSTOM, activity.getString(R.string.custom))
                )
                // `run` only scopes `currentValue`; the flow matches the email branch, with the
                // phone type list.
                run {
                    val currentValue = activity.getPhoneNumberTypeId(textField.value)
                    ChoiceDialog(activity, items, currentValue, callback = PhoneTypeCallback(activity, textField))
                }
            }

            14 -> {
                val textField = view as TextView
                val items = arrayListOf(
                    ListItem(Event.TYPE_ANNIVERSARY, activity.getString(R.string.anniversary)),
                    ListItem(Event.TYPE_BIRTHDAY, activity.getString(R.string.birthday)),
                    ListItem(Event.TYPE_OTHER, activity.getString(R.string.other))
                )
                // Events offer no custom entry, only anniversary, birthday and other.
                val currentValue = activity.getEventTypeId(textField.value)
                ChoiceDialog(
                    activity,
                    items,
                    currentValue,
                    callback = DateTypeCallback(textField, activity)
                )
            }

            15 -> {
                val textField = view as TextView
                // IM rows choose a protocol, so the custom entry here is `Im.PROTOCOL_CUSTOM`
                // rather than `BaseTypes.TYPE_CUSTOM`.
                val items = arrayListOf(
                    ListItem(Im.PROTOCOL_AIM, activity.getString(R.string.aim)),
                    ListItem(Im.PROTOCOL_MSN, activity.getString(R.string.windows_live)),
                    ListItem(Im.PROTOCOL_YAHOO, activity.getString(R.string.yahoo)),
                    ListItem(Im.PROTOCOL_SKYPE, activity.getString(R.string.skype)),
                    ListItem(Im.PROTOCOL_QQ, activity.getString(R.string.qq)),
                    ListItem(Im.PROTOCOL_GOOGLE_TALK, activity.getString(R.string.hangouts)),
                    ListItem(Im.PROTOCOL_ICQ, activity.getString(R.string.icq)),
                    ListItem(Im.PROTOCOL_JABBER, activity.getString(R.string.jabber)),
                    ListItem(Im.PROTOCOL_CUSTOM, activity.getString(R.string.custom))
                )
                val currentValue = activity.getImTypeId(textField.value)
                ChoiceDialog(
                    activity,
                    items,
                    currentValue,
                    callback = ImTypeCallback(activity, textField)
                )
            }

            16 -> activity.handleFieldClick()

            17 -> activity.handleFieldClick()

            18 -> {
                val textField = view as TextView
                val items = arrayListOf(
                    ListItem(StructuredPostal.TYPE_HOME, activity.getString(R.string.home)),
                    ListItem(StructuredPostal.TYPE_WORK, activity.getString(R.string.work)),
                    ListItem(StructuredPostal.TYPE_OTHER, activity.getString(R.string.other)),
                    ListItem(BaseTypes.TYPE_CUSTOM, activity.getString(R.string.custom))
                )
                // The chosen postal type reaches `AddressTypeCallback`, which also gets the
                // TextView so it can relabel it.
                val currentValue = activity.getAddressTypeId(textField.value)
                ChoiceDialog(
                    activity,
                    items,
                    currentValue,
                    callback = AddressTypeCallback(activity, textField)
                )
            }

            else -> {
                // Every type not matched above, including 19 and up or negatives, opens the
                // ringtone picker.
                val intent = activity.getRingtonePickerIntent()
                try {
                    // Any exception thrown while launching, not only a missing handler, leads to
                    // the dialog below.
                    activity.launchIntent(intent, RingtonePickedCallback(activity))
                } catch (e: Exception) {
                    // without an app to handle the intent, fall back to the built-in sound picker
                    val sound = activity.contact!!.ringtone ?: PreferencesHelper.getDefaultSound(activity, RingtoneManager.TYPE_RINGTONE).uri
                    // The dialog is given the ringtone request code and `TYPE_RINGTONE`; a pick
                    // goes to `AlarmSoundSelectCallback`.
                    AlarmSoundDialog(
                        activity,
                        sound,
                        2,
                        activity.ringtoneRequestCode,
                        RingtoneManager.TYPE_RINGTONE,
                        true,
                        AlarmSoundSelectCallback(activity),
                        AlarmSoundDeletedCallback
                    )
                }
            }
        }
    }
}
