/*
 * Shows a dialog of checkboxes for picking contact groups, each box checked when its group is in
 * selectedGroups. The dialog shows at once while groups load asynchronously; once loading returns,
 * the rows and a create-group button are added on the UI thread. A group created through that
 * button joins selectedGroups and groups and gets a checked row. OK passes the choice on through
 * ClickDispatcher.
 */
package unnamed

import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.checkbox.MaterialCheckBox
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.databinding.DialogSelectGroupsBinding
import com.lanlador.call.dialer.databinding.ItemCheckboxBinding
import com.lanlador.call.dialer.databinding.ItemTextviewBinding
import java.util.ArrayList

class GroupSelectionDialog(val activity: DialerBaseActivity, val selectedGroups: ArrayList<ContactGroup>, val callback: (checkedGroups: ArrayList<ContactGroup>) -> Unit) {
    private val view = activity.layoutInflater.inflate(R.layout.dialog_select_groups, null) as ViewGroup
    private val binding = DialogSelectGroupsBinding.bind(view)
    /**
     * Filled in the order addGroupCheckBox runs, loaded groups first and then created ones.
     */
    val checkboxes = ArrayList<MaterialCheckBox>()
    var groups = ArrayList<ContactGroup>()

    init {
        val contactLoader = ContactLoader(activity)
        contactLoader.load { loadedGroups ->
            groups = loadedGroups
            activity.runOnUiThread {
                groups.forEach { group ->
                    addGroupCheckBox(group)
                }
                addCreateButton()
            }
        }
        // OK hands the checked groups to callback (ClickDispatcher case 5).
        AlertDialog.Builder(activity)
            .setView(view)
            .setPositiveButton(R.string.ok, ClickDispatcher(this))
            .setNegativeButton(R.string.cancel, null)
            .show()

    }


    fun addCreateButton() {
        val textTitle = activity.getString(R.string.create_new_group)
        ItemTextviewBinding.inflate(
            activity.layoutInflater, null, false
        ).root.apply {
            text = textTitle
            tag = 0L
            setIconResource(R.drawable.ic_item_add)
            iconTint = null
            // Added after the loaded groups, so rows for groups created later append below this
            // button.
            binding.dialogGroupsHolder.addView(this)
            setOnClickListener {
                showCreateNewGroupDialog()
            }
        }
    }

    private fun showCreateNewGroupDialog() {
        CreateOrRenameGroupDialog(activity) { newGroupId, newGroupName, _, _ ->
            val newGroup = ContactGroup(newGroupId, newGroupName, system_name = null)
            selectedGroups.add(newGroup)
            // OK looks the checked ids up in groups, so the new group joins them.
            groups.add(newGroup)
            addGroupCheckBox(newGroup)
        }
    }

    fun addGroupCheckBox(group: ContactGroup) {

        ItemCheckboxBinding.inflate(
            activity.layoutInflater, null, false
        ).apply {
            checkboxes.add(itemCheckbox)
            // A click anywhere on the row toggles the box.
            root.setOnClickListener {
                itemCheckbox.isChecked = !itemCheckbox.isChecked
            }
            binding.dialogGroupsHolder.addView(root)
            // contains uses equals, so a group counts as selected by ContactGroup equality.
            itemCheckbox.isChecked = selectedGroups.contains(group)
            itemCheckbox.text = group.name
            // The id tag lets the OK handler find the group for a checked box.
            itemCheckbox.tag = group.id
        }

    }
}
