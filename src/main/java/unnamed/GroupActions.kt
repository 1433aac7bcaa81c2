/*
 * Group actions for the contacts screen: a popup menu helper, a name dialog that creates or
 * renames a group, and callbacks that reload the list after a rename or delete or give a picked
 * ringtone to every member. Contact database writes always go through Dispatcher.runInBackground,
 * and where the screen must update, the code returns to the main thread with runOnUiThread before
 * reloading the view model.
 */
package unnamed

// The groups screen's menu, dialogs and actions (GroupContactActivity, GroupMenuListener,
// GroupSelectionDialog).

import android.app.Activity
import android.media.RingtoneManager
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.view.ui.contacts.GroupContactActivity

/** A popup menu's listener: the activity it shows in and the menu it shows. */
abstract class BaseMenuListener(val host: DialerBaseActivity, val menuRes: Int) {
    /**
     * Receives the popup's menu cast to MenuBuilder together with the tapped item; the returned
     * Boolean becomes the click listener's result.
     */
    abstract fun onMenuItemClick(menu: MenuBuilder, item: MenuItem): Boolean

    abstract fun onMenuModeChange(menu: MenuBuilder?)
}

object PopupMenus {
    /** Shows the listener's menu at anchor (Kotlin's default form: mask 2 leaves the icons off). */
    @JvmStatic
    fun show(listener: BaseMenuListener, anchor: View, forceShowIcons: Boolean, mask: Int, marker: Any?) {
        // PopupMenu needs the host activity as its context; the listener supplies both that and
        // the menu resource to inflate.
        val popup = PopupMenu(listener.host, anchor)
        popup.inflate(listener.menuRes)
        popup.setOnMenuItemClickListener { item -> listener.onMenuItemClick(popup.menu as MenuBuilder, item) }
        popup.show()
    }
}

/**
 * Asks a group name: creates a group (group null) or renames the given one, then hands the
 * group's id and new name, the renamed group (null for a new one) and whether it is new to callback.
 */
class CreateOrRenameGroupDialog(
    val activity: Activity,
    val group: ContactGroup? = null,
    val callback: (Long, String, ContactGroup?, Boolean) -> Unit
) {
    /**
     * Built in init and shown right away, so constructing the object is what opens the dialog.
     */
    val dialog: AlertDialog

    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_create_group, null)
        val nameField = view.findViewById<EditText>(R.id.group_name)!!
        // A rename starts from the current name; a new group, or a group with no name, starts with
        // an empty field.
        nameField.setText(group?.name ?: "")
        // Buttons set up through the builder always close the dialog after a click, so the
        // positive button's real handler is put on the button itself once the dialog is shown.
        dialog = AlertDialog.Builder(activity)
            .setTitle(if (group == null) R.string.create_new_group else R.string.rename_group)
            .setView(view)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // getButton only returns the button after the dialog is shown, which is why the handler is
        // attached in the show listener.
        dialog.setOnShowListener {
            // An empty name keeps the dialog open.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val name = nameField.value
                if (name.isEmpty()) {
                    // Mask 2 selects the default short length, so the 0 is ignored.
                    Dispatcher.toast(activity, R.string.empty_name, 0, 2)
                } else {
                    // Closing the dialog first means no second tap can start another write while
                    // this one runs.
                    dialog.dismiss()
                    Dispatcher.runInBackground {
                        val loader = ContactLoader(activity)
                        // For a rename this runs renameGroup and keeps the existing id; for a new
                        // group the id is whatever createGroup returns. A group whose id is null
                        // also goes to createGroup.
                        val id = group?.id?.also { loader.renameGroup(it, name) } ?: loader.createGroup(name)
                        // The callback runs back on the main thread; isNew is true only when no
                        // group was passed in.
                        activity.runOnUiThread { callback(id, name, group, group == null) }
                    }
                }
            }
        }
        dialog.show()
    }
}

/** A renamed or created group: the list reloads. */
class RenameResultAction(val activity: GroupContactActivity) : (Long, String, ContactGroup?, Boolean) -> Unit {
    override fun invoke(id: Long, name: String, group: ContactGroup?, isNew: Boolean) {
        // All arguments are ignored: any create or rename just reloads the whole list.
        activity.getViewModel().reload()
    }
}

/** The confirmed deletion of a group: its memberships go with it and the list reloads. */
class DeleteGroupAction(val activity: GroupContactActivity, val group: ContactGroup) : () -> Unit {
    override fun invoke() {
        // A group without an id has nothing to delete, so the action returns at once.
        val id = group.id ?: return
        Dispatcher.runInBackground {
            ContactLoader(activity).deleteGroup(id)
            // The reload waits until the delete has finished, so the list no longer shows the
            // group.
            activity.runOnUiThread { activity.getViewModel().reload() }
        }
    }
}

/** The ringtone picked for selectedGroup becomes every member's ringtone ("" = silent). */
class RingtoneResultAction(val activity: GroupContactActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // With no selected group, the picked ringtone is dropped.
        val group = activity.selectedGroup ?: return
        // A cancelled picker leaves the members' ringtones as they were.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        // The picker returns a null URI for silent, which becomes an empty string below.
        val uri = result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
        // The members are loaded first; then the writes run off the main thread, one
        // updateRingtone call per contact.
        activity.loadGroupContacts(group) { contacts ->
            Dispatcher.runInBackground {
                val loader = ContactLoader(activity)
                contacts.forEach { loader.updateRingtone(it.id, uri?.toString() ?: "") }
            }
        }
    }
}
