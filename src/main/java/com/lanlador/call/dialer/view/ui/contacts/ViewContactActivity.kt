/*
 * Requests read permission on every resume through ContactsPermissionCallback and shows a loaded
 * Contact with showContact, which rebuilds every section from scratch. showContact also asks
 * ContactViewModel for the contact's app actions, and the observer set in onCreate picks out the
 * current contact's list by id. The ringtone row and star are wired to click listeners. A chosen
 * ringtone comes back through setRingtone, which saves it in the background.
 */
package com.lanlador.call.dialer.view.ui.contacts

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.databinding.ViewContactBinding
import unnamed.ActionClickListener
import unnamed.AddressInfo
import unnamed.ClickActionListener
import unnamed.ClickHandler5
import unnamed.Contact
import unnamed.ContactLoader
import unnamed.ContactViewModel
import unnamed.ContactsPermissionCallback
import unnamed.ContactPhotoActivity
import unnamed.DialerClickListener
import unnamed.Dispatcher
import unnamed.EmailEntry
import unnamed.PreferencesHelper
import unnamed.SocialAction
import unnamed.openSocialAction
import unnamed.phoneTypeLabel

/**
 * Shows one contact ("contact_id" extra): photo, name, numbers (tap calls), e-mails, addresses,
 * websites, the apps' rows (WhatsApp and the like), star and ringtone; edit opens the editor.
 */
class ViewContactActivity : ContactPhotoActivity() {
    lateinit var binding: ViewContactBinding

    /** Request code of the alarm-sound dialog's own file picker. */
    @JvmField
    var ringtoneRequestCode = 1002

    /**
     * Activity-scoped, so the social actions LiveData survives configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ContactViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, true)
        binding.contactRingtone.setOnClickListener(DialerClickListener(this, binding))
        binding.contactFavorite.setOnClickListener(ClickHandler5(binding.contactFavorite, this))
        binding.contactEdit.setOnClickListener {
            // Does nothing until a contact has been shown.
            contact?.let { startActivity(Intent(this, EditContactActivity::class.java).putExtra("contact_id", it.id)) }
        }
        // The map is keyed by contact id; when there is no entry for the shown contact, or no
        // contact yet, the section is emptied.
        viewModel.socialActions.observe(this) { actions -> showSocialActions(actions[contact?.id] ?: emptyList()) }
    }

    override fun onResume() {
        super.onResume()
        // Loaded on every return, so edits made in the editor show.
        requestPermission(PreferencesHelper.PERMISSION_READ_CONTACTS, R.string.ask_permission_show_contact, true, ContactsPermissionCallback(this))
    }

    override fun handleDialerResult(result: ActivityResult?) {}

    fun showContact(loaded: Contact) {
        // Stored first so the edit button, the app rows and setRingtone act on this contact.
        contact = loaded
        with(binding) {
            contactName.text = loaded.getNameToDisplay()
            // The button's tag carries the starred value so it can be read back from the view; a
            // value of 1 shows the filled star and anything else the outline.
            contactFavorite.tag = loaded.starred
            contactFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    this@ViewContactActivity,
                    if (loaded.starred == 1) R.drawable.ic_star_vector else R.drawable.ic_star_outline_vector
                )
            )
            contactRingtone.text = ringtoneTitle(loaded.ringtone)
            // Each section is cleared before it is filled, because this runs again on every resume
            // and would otherwise add duplicate rows.
            contactNumbersHolder.removeAllViews()
            loaded.phoneNumbers.forEach { number ->
                addRow(contactNumbersHolder, number.value, phoneTypeLabel(number.type, number.label))
                    .setOnClickListener(ClickActionListener(this@ViewContactActivity, number))
            }
            contactEmailsHolder.removeAllViews()
            loaded.emails.forEach { email ->
                addRow(contactEmailsHolder, email.value, getEmailTypeText(email.type, email.label))
                    .setOnClickListener(ActionClickListener(this@ViewContactActivity, EmailEntry(email.value)))
            }
            contactAddressesHolder.removeAllViews()
            loaded.addresses.forEach { address ->
                addRow(contactAddressesHolder, address.value, getAddressTypeText(address.type, address.label))
                    .setOnClickListener(ClickActionListener(this@ViewContactActivity, AddressInfo(address.value)))
            }
            contactWebsitesHolder.removeAllViews()
            loaded.websites.forEach { url ->
                addRow(contactWebsitesHolder, url, "").setOnClickListener(ClickHandler5(this@ViewContactActivity, url))
            }
        }
        // An empty photo URI falls back to the initials image.
        if (loaded.photoUri.isNotEmpty()) {
            loadPhoto(loaded.photoUri, binding.contactPhoto, null)
        } else {
            setInitialsPhoto(binding.contactPhoto)
        }
        // Requests the app actions for this one id; the result arrives in the observer set in
        // onCreate.
        viewModel.loadSocialActions(intArrayOf(loaded.id))
    }

    override fun setRingtone(ringtone: String?) {
        super.setRingtone(ringtone)
        // With no contact shown yet, only the parent's handling runs and nothing is written.
        val current = contact ?: return
        // The label changes at once, while the stored ringtone is updated off the main thread.
        binding.contactRingtone.text = ringtoneTitle(ringtone)
        Dispatcher.runInBackground { ContactLoader(this).updateRingtone(current.id, ringtone) }
    }

    private fun showSocialActions(actions: List<SocialAction>) {
        binding.contactSocialHolder.removeAllViews()
        actions.forEach { action ->
            addRow(binding.contactSocialHolder, action.label, "").setOnClickListener { openSocialAction(action) }
        }
    }

    /** One "value  type" line of a section; returns it for its click listener. */
    private fun addRow(holder: LinearLayout, value: String, type: String): View {
        val row = TextView(this)
        // For value "555 0100" and type "Mobile" the row reads "555 0100  Mobile"; an empty type
        // leaves the value alone, as for websites and app rows.
        row.text = if (type.isEmpty()) value else "$value  $type"
        row.setPadding(16, 16, 16, 16)
        holder.addView(row)
        return row
    }
}
