/*
 * Collects Activity helpers that launch contact, dialing, messaging, email and sharing screens
 * through intents, plus loading of the device's ringtones into AlarmSound items. Calls flow from
 * startCallForContact to callNumber, then through resolvePhoneAccount when several accounts exist,
 * and end in dialWithAccount. resolvePhoneAccount and dialWithAccount act only inside a
 * requestPermission callback, so their work can happen after they return. Most launches go through
 * PreferencesHelper.startActivitySafely rather than startActivity.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.view.ui.contacts.InsertOrEditContactActivity
import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity

/**
 * Opens the app's own contact editor with the insert-or-edit action, prefilled with the given
 * number.
 */
fun Activity.openInsertContact(phoneNumber: String) {
    val intent = Intent(this, InsertOrEditContactActivity::class.java)
    intent.action = Intent.ACTION_INSERT_OR_EDIT
    intent.type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
    intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
    PreferencesHelper.startActivitySafely(this, intent)
}


/**
 * The callback gets the full list, or an empty list when loading fails or the storage permission
 * is refused. List ids are 1 for the silent entry and count up from 2 for each ringtone in cursor
 * order.
 */
fun DialerBaseActivity.loadRingtones(
    ringtoneType: Int,
    callback: (ArrayList<AlarmSound>) -> Unit
) {
    val alarms = ArrayList<AlarmSound>()
    val manager = RingtoneManager(this)
    manager.setType(ringtoneType)
    try {
        val cursor = manager.getCursor()
        // The silent entry always comes first, using the literal URI "silent" instead of a content
        // URI.
        alarms.add(
            AlarmSound(
                1,
                getString(R.string.no_sound),
                "silent"
            )
        )
        var curId = 2
        while (cursor.moveToNext()) {
            val currRingtoneTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
            var currRingtoneUri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX)
            val currRingtoneId = cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
            // Builds each entry's URI from the base URI and the row id. For example, a base ending
            // in /media with id 12 becomes .../media/12, while a URI that already ends with the id
            // is kept.
            if (!currRingtoneUri.endsWith(currRingtoneId)) {
                currRingtoneUri = "$currRingtoneUri/$currRingtoneId"
            }
            alarms.add(AlarmSound(curId++, currRingtoneTitle, currRingtoneUri))
        }
        callback(alarms)
    } catch (t: Exception) {
        // A SecurityException asks for the read-storage permission and, once it is granted, reruns
        // the whole load from scratch.
        if (t is SecurityException) {
            requestPermission(
                1,
                R.string.ask_permission_read_storage,
                true
            ) { isGranted ->
                if (isGranted) {
                    loadRingtones(ringtoneType, callback)
                } else {
                    Dispatcher.showErrorToast(this, t)
                    callback(ArrayList())
                }
            }
        } else {
            Dispatcher.showErrorToast(this, t)
            callback(ArrayList())
        }
    }
}

@SuppressLint("MissingPermission")
fun resolvePhoneAccount(
    activity: DialerBaseActivity,
    intent: Intent?,
    number: String,
    callback: (accountHandle: PhoneAccountHandle?) -> Unit
) {
    // If the permission is refused nothing happens, and callback is never called.
    activity.requestPermission(15) { permissionGranted: Boolean ->
        if (permissionGranted) {
            // Take the account from the intent, then the one saved for the number, then the default one;
            // otherwise let the user pick one.
            val defaultAccountHandle =
                PreferencesHelper.getTelecomManager(activity).getDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL)
            if (intent != null && intent.hasExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)) {
                val handle =
                    intent.getParcelableExtra<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)!!
                callback(handle)
            } else if ((PreferencesHelper.getConfig(activity).getRememberedSim(number)?.isNotEmpty()) == true) {
                // The saved value is a URI-encoded account label; when no account has that
                // label, the first account is used (none: the call goes without an account).
                val label = Uri.decode(PreferencesHelper.getConfig(activity).getRememberedSim(number))
                val accounts = PreferencesHelper.getAvailableSimAccounts(activity)
                callback(
                    accounts
                        .find { account: PhoneAccountInfo -> account.label == label }
                        ?.handle
                        ?: accounts.firstOrNull()?.handle
                )
            } else if (defaultAccountHandle != null) {
                callback(defaultAccountHandle)
            } else {
                // In this case the callback is handed to DialogPresenter rather than called
                // directly.
                DialogPresenter(
                    activity,
                    number,
                    callback,
                    11
                )
            }
        }
    }
}

/**
 * Maps a ContactsContract phone type to a localized label. TYPE_CUSTOM returns label unchanged,
 * and any type not listed falls back to the "other" string.
 */
fun DialerBaseActivity.phoneTypeLabel(
    type: Int,
    label: String
): String {
    when (type) {
        Phone.TYPE_WORK -> {
            return getString(R.string.work)
        }
        Phone.TYPE_HOME -> {
            return getString(R.string.home)
        }
        Phone.TYPE_MOBILE -> {
            return getString(R.string.mobile)
        }
        Phone.TYPE_OTHER -> {
            return getString(R.string.other)
        }
        Phone.TYPE_FAX_WORK -> {
            return getString(R.string.work_fax)
        }
        Phone.TYPE_FAX_HOME -> {
            return getString(R.string.home_fax)
        }
        Phone.TYPE_PAGER -> {
            return getString(R.string.pager)
        }
        Phone.TYPE_MAIN -> {
            return getString(R.string.main_number)
        }
        Phone.TYPE_CUSTOM -> return label
    }
    return getString(R.string.other)
}

/**
 * With the permission, ACTION_CALL places the call at once; without it, ACTION_DIAL only opens the
 * dialer with the number filled in. A null handle adds no account extra.
 */
fun DialerBaseActivity.dialWithAccount(
    recipient: String,
    handle: PhoneAccountHandle?
) {
    requestPermission(9) { permissionGranted: Boolean ->
        val action =
            if (permissionGranted) Intent.ACTION_CALL else Intent.ACTION_DIAL
        val intentCall = Intent(action)
        intentCall.data =
           Uri.fromParts(PhoneAccount.SCHEME_TEL, recipient, null)
        if (handle != null) {
            intentCall.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle)
        }
        PreferencesHelper.startActivitySafely(this, intentCall)
    }
}

@JvmOverloads
fun DialerBaseActivity.dialNumber(
    recipient: String,
    handle: PhoneAccountHandle? = null
) {
    val intentCall = Intent(Intent.ACTION_DIAL)
    intentCall.data =
       Uri.fromParts(PhoneAccount.SCHEME_TEL, recipient, null)
    if (handle != null) {
        intentCall.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle)
    }
    PreferencesHelper.startActivitySafely(this, intentCall)
}

fun Activity.sendSms(recipient: String) {
    val sendIntent = Intent(Intent.ACTION_SENDTO)
    sendIntent.data = Uri.fromParts("smsto", recipient, null)
    PreferencesHelper.startActivitySafely(this, sendIntent)
}

/**
 * Opens a mail app addressed to recipient through a mailto URI.
 */
fun Context.sendEmail(recipient: String) {
    val sendIntent = Intent(Intent.ACTION_SENDTO)
    sendIntent.data = Uri.fromParts("mailto", recipient, null)
    PreferencesHelper.startActivitySafely(this, sendIntent)
}

fun Activity.sendSmsToAll(vararg recipients: String) {
    // Several recipients become one semicolon-joined address; for example, "111" and "222" give
    // "111;222".
    val recipientsStr = TextUtils.join(";", recipients)
    sendSms(recipientsStr)
}

fun Activity.shareText(shareBody: String) {
    val sendIntent = Intent(Intent.ACTION_SEND)
    sendIntent.type = "text/plain"
    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
    // Wraps the send intent in a chooser titled with the share_via string.
    startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)))
}

fun Activity.focusAndShowKeyboard(editText: EditText) {
    // Focus comes first because showSoftInput targets the focused view.
    editText.requestFocus()
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm!!.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

fun DialerBaseActivity.startCallForContact(contact: Contact) {
    val numbers = contact.phoneNumbers
    // With no numbers nothing happens, and a single number is called directly. Several numbers
    // open a picker whose items show "number (type label)" and carry the number itself as the
    // picked value, so the cast to String holds.
    if (numbers.size == 1) {
        callNumber(numbers.first().value)
    } else if (numbers.size > 1) {
        val items = ArrayList<ListItem>()
        for ((index, phoneNumber) in numbers.withIndex()) {
            val label =
                "${phoneNumber.value} (${phoneTypeLabel(phoneNumber.type, phoneNumber.label)})"
            items.add(ListItem(index, label, phoneNumber.value))
        }
        ChoiceDialog(this, items) { picked: Any ->
            val result = picked as String
            callNumber(result)
        }
    }
}

/**
 * The optional intent is passed on so that an account handle carried in it takes priority.
 */
@JvmOverloads
fun DialerBaseActivity.callNumber(recipient: String, intent: Intent? = null) {
    // The account is only resolved when there are several accounts; otherwise the call is placed
    // with no account attached.
    if (PreferencesHelper.hasMultipleAccounts(this)) {
        resolvePhoneAccount(this, intent, recipient) { handle ->
            dialWithAccount(recipient, handle)
        }
    } else {
        dialWithAccount(recipient, null)
    }
}


/**
 * Starts the in-app contact screen with contact_id and is_private extras. A missing activity shows
 * the no_app_found toast, and any other failure shows an error toast.
 */
fun Activity.openContactDetails(contactId: Int, isPrivate: Boolean = false) {
   val intent = Intent(this, ViewContactActivity::class.java)
    intent.putExtra("contact_id", contactId)
    intent.putExtra("is_private", isPrivate)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Dispatcher.toast(this, R.string.no_app_found)
    } catch (e: Exception) {
        Dispatcher.showErrorToast(this, e)
    }
}
