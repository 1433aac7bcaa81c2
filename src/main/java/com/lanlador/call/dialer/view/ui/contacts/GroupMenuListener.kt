/*
 * Handles item clicks from a contact group's overflow menu by matching the item id and acting on
 * the one group passed to the constructor. The ringtone and manage-contacts items first store that
 * group on the activity, then open a picker whose result comes back separately. The delete and
 * rename items open dialogs that carry the group and a result action. The email and SMS items wait
 * for the activity to load the group's contacts and build their send intent inside that callback.
 */
package com.lanlador.call.dialer.view.ui.contacts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.lanlador.call.dialer.R
import unnamed.BaseMenuListener
import unnamed.ConfirmationDialog
import unnamed.ContactGroup
import unnamed.ContactPickerDialogFragment
import unnamed.DeleteGroupAction
import unnamed.DialerBaseActivity
import unnamed.Dispatcher
import unnamed.PreferencesHelper
import unnamed.CreateOrRenameGroupDialog
import unnamed.RenameResultAction
import unnamed.RingtoneResultAction

class GroupMenuListener(
    val activity: GroupContactActivity,
    val group: ContactGroup,
    host: DialerBaseActivity
) : BaseMenuListener(host, R.menu.menu_more_group) {

    override fun onMenuItemClick(menu: MenuBuilder, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.assign_ringtone_to_group -> {
                activity.selectedGroup = group
                val ringtoneIntent = activity.createRingtoneIntent()
                try {
                    activity.launchIntent(ringtoneIntent, RingtoneResultAction(activity))
                } catch (e: Exception) {
                    Dispatcher.showErrorToast(activity, e)
                }
            }
            R.id.group_manage_contacts -> {
                activity.selectedGroup = group
                val dialog = ContactPickerDialogFragment()
                dialog.arguments = Bundle().apply {
                    // When the group has no id, the bundle is left empty and the picker gets no
                    // group id.
                    group.id?.let {
                        putLong("ARGUMENT_GROUP_ID", it.toLong())
                    }
                }
                dialog.show(activity.supportFragmentManager, ContactPickerDialogFragment.screenName)
            }
            R.id.remove_group -> {
                // The group name is wrapped in double quotes before being put into the
                // confirmation text, so a group named Family appears as "Family".
                val question = String.format(
                    activity.resources.getString(R.string.deletion_confirmation),
                    "\"" + group.name + "\""
                )
                ConfirmationDialog(
                    activity,
                    question,
                    action = DeleteGroupAction(activity, group)
                )
            }
            R.id.rename_group -> CreateOrRenameGroupDialog(activity, group, RenameResultAction(activity))
            R.id.send_email_to_group -> {
                activity.loadGroupContacts(group) { contacts ->
                    val emails = ArrayList<String>()
                    contacts.forEach { contact ->
                        contact.emails.forEach { email -> if (email.value.length > 0) emails.add(email.value) }
                    }
                    // All collected addresses go into a single message as an array in EXTRA_EMAIL.
                    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                        type = "message/rfc822"
                        putExtra(Intent.EXTRA_EMAIL, emails.toTypedArray())
                    }
                    PreferencesHelper.startActivitySafely(activity, intent)
                }
            }
            R.id.send_sms_to_group -> {
                activity.loadGroupContacts(group) { contacts ->
                    val numbers = StringBuilder()
                    contacts.forEach { contact ->
                        val number = contact.phoneNumbers.firstOrNull { it.type == Phone.TYPE_MOBILE }
                            ?: contact.phoneNumbers.firstOrNull()
                        // Each number is URL-encoded and followed by a ';' separator.
                        number?.run { numbers.append(Uri.encode(value) + ";") }
                    }
                    // The trailing separator is removed, so numbers 123 and 456 give
                    // "smsto:123;456"; with no numbers the URI is just "smsto:".
                    val uriString = StringBuilder("smsto:")
                        .append(numbers.toString().removeSuffix(";"))
                        .toString()
                    PreferencesHelper.startActivitySafely(
                        activity,
                        Intent(Intent.ACTION_SENDTO, Uri.parse(uriString))
                    )
                }
            }
        }
        // True is returned for every item, including ids not matched above.
        return true
    }

    override fun onMenuModeChange(menu: MenuBuilder?) {}
}
