/*
 * Shows all contacts through ContactAdapter and ContactFilter, with this activity standing in for
 * the ContactListPage those helpers work with. Checked state lives in the adapter's starredIds,
 * seeded from the incoming extra. The search field updates isSearching and refilters allContacts
 * with the current text. OK turns the checked ids into selectedContacts and requests read
 * permission through SelectContactCallback, while applySelection writes the ids into the result.
 */
package com.lanlador.call.dialer.view.ui.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.databinding.ActivitySelectContactBinding
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import unnamed.ClickHandler2
import unnamed.Contact
import unnamed.ContactAdapter
import unnamed.ContactFilter
import unnamed.ContactListPage
import unnamed.ContactLoader
import unnamed.ContactsAdapter
import unnamed.DialerBaseActivity
import unnamed.PreferencesHelper
import unnamed.SelectContactCallback
import unnamed.UiUpdateConsumer

/**
 * Picks contacts: the list with a check each (the "selected_contacts" extra's ids start checked),
 * search, letter fast scroller (hidden while searching); OK returns the checked contacts' ids as
 * the result's "selected_contacts". Started directly (no menu of the app leads here).
 */
class SelectContactActivity : DialerBaseActivity(), ContactListPage {
    lateinit var binding: ActivitySelectContactBinding

    @JvmField
    var selectedContacts = ArrayList<Contact>()

    /**
     * Lazy so it is built after the activity exists; the lambda reads searchText on each call, so
     * the adapter always sees the current query.
     */
    private val adapter by lazy { ContactAdapter(this, null) { searchText } }
    private var allContacts = ArrayList<Contact>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, true)
        intent.getIntArrayExtra(EXTRA_SELECTED)?.forEach { adapter.starredIds.add(it) }
        binding.contactList.layoutManager = LinearLayoutManager(this)
        binding.contactList.adapter = adapter
        binding.letterFastscroller.setupWithRecyclerView(binding.contactList) { position ->
            FastScrollItemIndicator.Text(adapter.getSectionLabel(position))
        }
        isSearching.observe(this, UiUpdateConsumer(this))
        bindSearchField(binding.searchWrapper) { text ->
            isSearching.value = text.isNotEmpty()
            showContacts()
        }
        binding.contactAccess.setOnClickListener(ClickHandler2(this))
        binding.btnOk.setOnClickListener {
            // Only checked ids that belong to a loaded contact are kept: with ids 3 and 9 checked
            // and only contact 3 loaded, the selection holds contact 3 alone, and before the load
            // finishes it is empty.
            selectedContacts = ArrayList(allContacts.filter { adapter.starredIds.contains(it.id) })
            requestPermission(PreferencesHelper.PERMISSION_READ_CONTACTS, R.string.ask_permission_show_contact, true, SelectContactCallback(this))
        }
        loadContacts()
    }

    override fun handleDialerResult(result: ActivityResult?) {}

    fun loadContacts() {
        ContactLoader(this).loadContacts { contacts ->
            runOnUiThread {
                // Replaced and refiltered on the main thread, since the loader's callback may
                // arrive on another thread.
                allContacts = contacts
                showContacts()
            }
            Unit
        }
    }

    private fun showContacts() = ContactFilter(searchText, null, this, false).invoke(allContacts)

    /**
     * These overrides answer the ContactListPage calls the way an attached fragment would: the
     * activity is its own activity and context, always counts as added, and its view is the
     * binding's root.
     */
    override fun getActivity() = this

    override fun isAdded() = true

    override fun requireContext() = this

    override fun getView(): View = binding.root

    override fun getAdapter(): ContactsAdapter = adapter

    companion object {
        const val EXTRA_SELECTED = "selected_contacts"

        /** Returns the selection (the contacts' ids) as the result; finishes when finish is set. */
        @JvmStatic
        fun applySelection(activity: Activity, contacts: List<Contact>, finish: Boolean) {
            // For contacts with ids 3 and 7, the result's "selected_contacts" extra is the int
            // array [3, 7].
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SELECTED, contacts.map { it.id }.toIntArray()))
            if (finish) {
                activity.finish()
            }
        }
    }
}
