/*
 * Lists the contact groups through GroupsViewModel, whose LiveData the activity observes and
 * reloads on every resume, and lets the user create a group once write-contacts permission is
 * granted. The row menus of ActivityGroupsAdapter act back on this activity: they use
 * selectedGroup, loadGroupContacts, createRingtoneIntent and the member picker, whose result
 * arrives in onContactsChanged. Membership writes run on a background thread and end with a reload
 * on the main thread, so the list shows what was written.
 */
package com.lanlador.call.dialer.view.ui.contacts

import android.app.Application
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.databinding.ActivityGroupContactBinding
import unnamed.Contact
import unnamed.ContactGroup
import unnamed.ContactLoader
import unnamed.ContactPickerDialogFragment
import unnamed.CreateOrRenameGroupDialog
import unnamed.DialerBaseActivity
import unnamed.Dispatcher
import unnamed.OnAccessGrantedLambda
import unnamed.PreferencesHelper
import unnamed.RenameResultAction
import unnamed.UiUpdateConsumer

/**
 * The contact groups: list, create, and per group (row menu) members, rename, delete, ringtone,
 * SMS / e-mail. Started directly (no menu of the app leads here).
 */
class GroupContactActivity : DialerBaseActivity(), ContactPickerDialogFragment.ContactSelectionListener {
    /** The group the row menu acts on (members, ringtone). */
    @JvmField
    var selectedGroup: ContactGroup? = null

    lateinit var binding: ActivityGroupContactBinding

    /**
     * Lazy so the adapter, which keeps a reference to this activity, is built only when onCreate
     * first reads it; it is exposed as the Lazy itself so every caller shares the one instance.
     */
    @JvmField
    val adapterLazy: Lazy<GroupsAdapter> = lazy { ActivityGroupsAdapter(this) }

    /**
     * Scoped to the activity through ViewModelProvider, so the same GroupsViewModel and its groups
     * survive a configuration change.
     */
    private val groupsViewModel by lazy { ViewModelProvider(this)[GroupsViewModel::class.java] }

    fun getViewModel(): GroupsViewModel = groupsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, true)
        binding.groupList.layoutManager = LinearLayoutManager(this)
        binding.groupList.adapter = adapterLazy.value
        groupsViewModel.groups.observe(this, UiUpdateConsumer(this))
        // With read permission already held it goes straight to createGroup, which still asks for
        // write permission; otherwise it asks for read permission first.
        binding.contactAccess.setOnClickListener {
            if (PreferencesHelper.hasContactsPermission(this)) {
                createGroup()
            } else {
                requestPermission(PreferencesHelper.PERMISSION_READ_CONTACTS, R.string.ask_permission_show_contact, true, OnAccessGrantedLambda(this))
            }
        }
        binding.groupAdd.setOnClickListener { createGroup() }
    }

    override fun onResume() {
        super.onResume()
        groupsViewModel.reload()
    }

    override fun handleDialerResult(result: ActivityResult?) {}

    private fun createGroup() {
        // The dialog opens only when write permission is granted; a refusal does nothing.
        requestPermission(PreferencesHelper.PERMISSION_WRITE_CONTACTS, R.string.ask_permission_add_contact, true) { granted ->
            if (granted) {
                CreateOrRenameGroupDialog(this, null, RenameResultAction(this))
            }
        }
    }

    /** The system ringtone picker for a group's ringtone. */
    fun createRingtoneIntent(): Intent {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        return intent
    }

    /** The group's members, handed to callback on the main thread. */
    fun loadGroupContacts(group: ContactGroup, callback: (ArrayList<Contact>) -> Unit) {
        // Loads every contact and keeps those with any group whose id equals the given group's, so
        // for group id 4 a contact in groups 2 and 4 is kept and one in group 2 alone is dropped.
        ContactLoader(this).loadContacts { contacts ->
            val members = ArrayList(contacts.filter { contact -> contact.groups.any { it.id == group.id } })
            runOnUiThread { callback(members) }
            Unit
        }
    }

    /** The member picker's OK: writes the added and removed memberships of selectedGroup. */
    override fun onContactsChanged(contacts: List<Contact>, otherContacts: List<Contact>) {
        // A picker result that arrives with no group chosen is dropped without writing anything.
        val groupId = selectedGroup?.id ?: return
        Dispatcher.runInBackground {
            val loader = ContactLoader(this)
            loader.addContactsToGroup(contacts, groupId)
            loader.removeContactsFromGroup(otherContacts, groupId)
            // The reload comes after both writes and runs on the main thread, so the list reflects
            // the new memberships.
            runOnUiThread { groupsViewModel.reload() }
        }
    }
}

/** The groups screen's model: the groups list, reloaded on demand. */
class GroupsViewModel(application: Application) : AndroidViewModel(application) {
    val groups = MutableLiveData<List<ContactGroup>>()

    fun reload() {
        // The result is posted with postValue, which may be called from any thread; posts that
        // arrive before the main thread runs collapse into the last one.
        ContactLoader(getApplication()).load { loaded ->
            groups.postValue(loaded)
            Unit
        }
    }
}
