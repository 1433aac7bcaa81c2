/*
 * Lists all contacts, sorted, once read permission is granted, and offers two paths. One opens a
 * new contact in EditContactActivity with the incoming number and e-mail. The other takes an
 * existing contact chosen from the list and hands it, with its URI, to InsertContactCallback after
 * write permission is requested.
 */
package com.lanlador.call.dialer.view.ui.contacts

import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.result.ActivityResult
import com.google.android.material.appbar.MaterialToolbar
import com.lanlador.call.dialer.R
import unnamed.Contact
import unnamed.ContactLoader
import unnamed.DialerBaseActivity
import unnamed.EditContactResultHandler
import unnamed.InsertContactCallback
import unnamed.PreferencesHelper

/**
 * INSERT_OR_EDIT of a contact item (e.g. recents' "add to contacts"): lists the contacts; a picked
 * one opens in the editor with the intent's number / e-mail added, "create new" opens the editor
 * on a new contact holding them.
 */
class InsertOrEditContactActivity : DialerBaseActivity() {
    /**
     * Holds the contacts in the same order as the list's rows, so a clicked position indexes
     * straight into it.
     */
    private val contacts = ArrayList<Contact>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insert_or_edit_contact)
        setupToolbar(findViewById<MaterialToolbar>(R.id.toolbar)!!, true)
        findViewById<android.view.View>(R.id.newContact)!!.setOnClickListener {
            val intent = Intent(applicationContext, EditContactActivity::class.java)
            intent.action = Intent.ACTION_INSERT
            // Each extra is put only when the intent yields a value, so the editor never receives
            // an empty phone number or e-mail.
            getPhoneFromIntent(getIntent())?.let { intent.putExtra("phone", it) }
            parseMailtoAddress(getIntent())?.let { intent.putExtra("email", it) }
            launchIntent(intent, EditContactResultHandler(this))
        }
        val list = findViewById<ListView>(R.id.contactList)!!
        list.setOnItemClickListener { _, _, position, _ ->
            val uri = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, contacts[position].id.toLong())
            requestPermission(PreferencesHelper.PERMISSION_WRITE_CONTACTS, R.string.ask_permission_add_contact, true, InsertContactCallback(this, uri))
        }
        requestPermission(PreferencesHelper.PERMISSION_READ_CONTACTS, R.string.ask_permission_show_contact, true) {
            ContactLoader(this).loadContacts { loaded ->
                runOnUiThread {
                    // Cleared before refilling so a repeated load does not duplicate rows; until
                    // the load arrives the list has no adapter and so no rows to click.
                    contacts.clear()
                    contacts.addAll(loaded.sorted())
                    list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, contacts.map { it.getNameToDisplay() })
                }
                kotlin.Unit
            }
        }
    }

    override fun handleDialerResult(result: ActivityResult?) {}
}
