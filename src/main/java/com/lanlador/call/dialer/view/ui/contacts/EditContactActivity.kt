/*
 * Runs the contact form. onCreate wires each control to a numbered EditContactClickListener kind
 * or another handler, and asks for the contacts permission with ContactPermissionCallback.
 * setupContact then fills the fields and adds one row per phone number, e-mail, address, IM, event
 * and website. The rows live only as views in their holders; the get methods read them back and
 * map each row's type button text to a ContactsContract type. updateView redraws the group chips
 * and the ringtone label from contact whenever those change.
 */
package com.lanlador.call.dialer.view.ui.contacts

import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.BaseTypes
import android.provider.ContactsContract.CommonDataKinds.Email as EmailKind
import android.provider.ContactsContract.CommonDataKinds.Event as EventKind
import android.provider.ContactsContract.CommonDataKinds.Im
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.material.chip.Chip
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.databinding.ContactBinding
import unnamed.ActionClickListener
import unnamed.Address
import unnamed.ClickActionListener
import unnamed.ClickHandler2
import unnamed.ClickHandler5
import unnamed.Contact
import unnamed.ContactEntry
import unnamed.ContactPermissionCallback
import unnamed.ContactPhotoActivity
import unnamed.ContactRow
import unnamed.ContactRowHolder
import unnamed.DialerClickListener
import unnamed.EditContactClickListener
import unnamed.Email
import unnamed.Event
import unnamed.EventRowHolder
import unnamed.FieldRowBinding
import unnamed.GroupSelectionDialog
import unnamed.IM
import unnamed.NumberUtils
import unnamed.PhoneNumber
import unnamed.PreferencesHelper
import unnamed.ViewVisibility
import unnamed.WebsiteRowHolder
import unnamed.phoneTypeLabel

/**
 * Edits a contact (intent data = the contact's uri or the "contact_id" extra) or creates one
 * (neither given). The "phone" / "email" extras are added as new rows. Save writes the contact
 * through SaveContactTask and finishes with RESULT_OK.
 */
class EditContactActivity : ContactPhotoActivity() {
    lateinit var binding: ContactBinding

    @JvmField
    var isSaving = false

    /** Gets the save result (true: saved) from SaveContactTask; UiUpdateConsumer kind 4 observes it. */
    @JvmField
    val saveResult = MutableLiveData<Boolean>()

    /** Where the camera writes a taken photo. */
    @JvmField
    var photoUri: Uri? = null

    /** Request code of the alarm-sound dialog's own file picker. */
    @JvmField
    var ringtoneRequestCode = 1001

    @JvmField
    val takePhotoId = 1

    @JvmField
    val choosePhotoId = 2

    @JvmField
    val removePhotoId = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, true)
        with(binding) {
            // Kind numbers select the action inside EditContactClickListener; the form's own
            // controls use kinds 0 to 8, 10 and 19.
            contactSave.setOnClickListener(EditContactClickListener(this@EditContactActivity, 0))
            favoriteView.setOnClickListener(EditContactClickListener(this@EditContactActivity, 1))
            contactPhoto.setOnClickListener(EditContactClickListener(this@EditContactActivity, 2))
            contactNumbersAdd.setOnClickListener(EditContactClickListener(this@EditContactActivity, 3))
            contactEmailsAdd.setOnClickListener(EditContactClickListener(this@EditContactActivity, 4))
            contactAddressesAdd.setOnClickListener(EditContactClickListener(this@EditContactActivity, 5))
            contactImsAdd.setOnClickListener(EditContactClickListener(this@EditContactActivity, 6))
            contactEventsAdd.setOnClickListener(EditContactClickListener(this@EditContactActivity, 7))
            contactWebsitesAdd.setOnClickListener(EditContactClickListener(this@EditContactActivity, 8))
            contactSource.setOnClickListener(EditContactClickListener(this@EditContactActivity, 10))
            contactRingtone.setOnClickListener(EditContactClickListener(this@EditContactActivity, 19))
            // The name expander and the more-fields toggle use their own handlers, each given the
            // binding.
            contactNameExpand.setOnClickListener(DialerClickListener(this@EditContactActivity, this))
            moreFieldsToggle.setOnClickListener(ClickHandler2(this))
            // Does nothing until a contact is set. The dialog gets a copy of the groups, and only
            // its result replaces them before the chips are redrawn.
            contactGroupsAdd.setOnClickListener {
                contact?.let { current ->
                    GroupSelectionDialog(this@EditContactActivity, ArrayList(current.groups)) { groups ->
                        current.groups = groups
                        updateView()
                    }
                }
            }
        }
        // The extra name parts start hidden; setupContact shows them when the contact has any.
        setContactPrefixVisible(false)
        // The outcome of this request goes to ContactPermissionCallback, which is given this
        // activity.
        requestPermission(PreferencesHelper.PERMISSION_READ_CONTACTS, R.string.ask_permission_show_contact, true, ContactPermissionCallback(this))
    }

    override fun handleDialerResult(result: ActivityResult?) {}

    /** Fills the form with the loaded (or new) contact and adds the intent's number / e-mail. */
    fun setupContact(loaded: Contact) {
        // contact is set first because updateView and the group dialog read it.
        contact = loaded
        with(binding) {
            contactPrefix.setText(loaded.prefix)
            contactFirstName.setText(loaded.firstName)
            contactMiddleName.setText(loaded.middleName)
            contactSurname.setText(loaded.surname)
            contactSuffix.setText(loaded.suffix)
            contactNickname.setText(loaded.nickname)
            contactNotes.setText(loaded.notes)
            contactOrganizationCompany.setText(loaded.organization.company)
            contactOrganizationJobPosition.setText(loaded.organization.jobPosition)
            // The tag, 1 or 0, is the star state that isStarred() reads later; the icon only
            // mirrors it, so a toggle must change both.
            favoriteView.tag = if (loaded.starred == 1) 1 else 0
            favoriteView.setImageDrawable(
                ContextCompat.getDrawable(
                    this@EditContactActivity,
                    if (loaded.starred == 1) R.drawable.ic_star_vector else R.drawable.ic_star_outline_vector
                )
            )
            // Shown when any of the three hidden parts has text, so an opened contact never has
            // values hidden.
            if (loaded.prefix.isNotEmpty() || loaded.middleName.isNotEmpty() || loaded.suffix.isNotEmpty()) {
                setContactPrefixVisible(true)
            }
        }
        // Rows are added in the stored order, and the get methods read holders in view order, so a
        // save keeps that order.
        loaded.phoneNumbers.forEach { addPhoneNumberRow(it.value, it.type, it.label) }
        loaded.emails.forEach { addEmailRow(it.value, it.type, it.label) }
        loaded.addresses.forEach { addAddressRow(it.value, it.type, it.label) }
        loaded.IMs.forEach { addImRow(it.value, it.type, it.label) }
        loaded.events.forEach { addEventRow(it.value, it.type) }
        loaded.websites.forEach { addWebsiteRow(it) }
        // Extras are added after the stored rows, so they appear last; null or empty extras add
        // nothing.
        intent.getStringExtra("phone")?.takeIf { it.isNotEmpty() }?.let { addPhoneNumberRow(it, Phone.TYPE_MOBILE, "") }
        intent.getStringExtra("email")?.takeIf { it.isNotEmpty() }?.let { addEmailRow(it, EmailKind.TYPE_HOME, "") }
        // Any filled field from the extra section opens that section. The toggle is checked and
        // its click handler is run by hand, because setting isChecked alone does not call an
        // OnClickListener.
        val hasMore = loaded.addresses.isNotEmpty() || loaded.IMs.isNotEmpty() || loaded.events.isNotEmpty() ||
            loaded.websites.isNotEmpty() || loaded.notes.isNotEmpty() || loaded.groups.isNotEmpty() ||
            loaded.organization.company.isNotEmpty() || loaded.organization.jobPosition.isNotEmpty() || loaded.ringtone != null
        if (hasMore) {
            binding.moreFieldsToggle.isChecked = true
            ClickHandler2(binding).onClick(binding.moreFieldsToggle)
        }
        // An empty photo uri shows initials instead.
        if (loaded.photoUri.isNotEmpty()) {
            loadPhoto(loaded.photoUri, binding.contactPhoto, null)
        } else {
            setInitialsPhoto(binding.contactPhoto)
        }
        updateView()
    }

    /** Shows the contact's groups as chips (closing one removes the group) and its ringtone. */
    fun updateView() {
        // Returns when there is no contact. Otherwise every chip is rebuilt from scratch, so added
        // and removed groups both show without tracking changes.
        val current = contact ?: return
        binding.contactGroupsHolder.removeAllViews()
        current.groups.forEach { group ->
            val chip = Chip(this)
            chip.text = group.name
            chip.isCloseIconVisible = true
            chip.setOnCloseIconClickListener(ActionClickListener(this, group))
            binding.contactGroupsHolder.addView(chip)
        }
        // The label comes from ringtoneTitle for the current value, null included.
        binding.contactRingtone.text = ringtoneTitle(current.ringtone)
    }

    /**
     * Lets the ringtone label follow the new value right after the base class handles it.
     */
    override fun setRingtone(ringtone: String?) {
        super.setRingtone(ringtone)
        updateView()
    }

    /**
     * Compares the boxed tag with 1 by equals, so a missing tag reads as not starred.
     */
    fun isStarred(): Boolean = binding.favoriteView.tag == 1

    /** Shows or hides the rarely used name parts (prefix, middle name, suffix). */
    fun setContactPrefixVisible(visible: Boolean) {
        ViewVisibility.showIf(binding.contactPrefixLayout, visible)
        ViewVisibility.showIf(binding.root.findViewById(R.id.contactMiddleNameLayout), visible)
        ViewVisibility.showIf(binding.root.findViewById(R.id.contactSuffixLayout), visible)
    }

    /** Types 9, 11, 16 and 17 of EditContactClickListener; no control of this form uses them. */
    fun handleFieldClick() {}

    private fun addPhoneNumberRow(value: String, type: Int, label: String) {
        // Each add inflates with attachToRoot false, binds the row, sets the value and type text,
        // wires the buttons, then adds the row to its holder.
        val row = ContactRowHolder.bindPhoneNumber(layoutInflater.inflate(R.layout.item_edit_phone_number, binding.contactNumbersHolder, false))
        row.valueField.setText(value)
        setPhoneNumberType(row.typeButton, type, label)
        setupPhoneNumberRow(row)
        binding.contactNumbersHolder.addView(row.root())
    }

    private fun addEmailRow(value: String, type: Int, label: String) {
        val row = ContactRowHolder.bindEmail(layoutInflater.inflate(R.layout.item_edit_email, binding.contactEmailsHolder, false))
        row.valueField.setText(value)
        setEmailType(row.typeButton, type, label)
        setupEmailRow(row)
        binding.contactEmailsHolder.addView(row.root())
    }

    private fun addAddressRow(value: String, type: Int, label: String) {
        val row = ContactRowHolder.bindAddress(layoutInflater.inflate(R.layout.item_edit_address, binding.contactAddressesHolder, false))
        row.valueField.setText(value)
        setAddressType(row.typeButton, type, label)
        setupAddressRow(row)
        binding.contactAddressesHolder.addView(row.root())
    }

    private fun addImRow(value: String, type: Int, label: String) {
        val row = ContactRowHolder.bindIm(layoutInflater.inflate(R.layout.item_edit_im, binding.contactImsHolder, false))
        row.valueField.setText(value)
        setImType(row.typeButton, type, label)
        setupImRow(row)
        binding.contactImsHolder.addView(row.root())
    }

    private fun addEventRow(value: String, type: Int) {
        val row = EventRowHolder.bind(layoutInflater.inflate(R.layout.item_event, binding.eventsHolder, false))
        row.eventField.text = value
        // The tag keeps the raw event value; getEvents reads the tag, not the shown text.
        row.eventField.tag = value
        setEventType(row.typeButton, type)
        setupEventRow(row)
        binding.eventsHolder.addView(row.root())
    }

    private fun addWebsiteRow(value: String) {
        val row = WebsiteRowHolder.bind(layoutInflater.inflate(R.layout.item_edit_website, binding.contactWebsitesHolder, false))
        row.valueField.setText(value)
        setupWebsiteRow(row)
        binding.contactWebsitesHolder.addView(row.root())
    }

    /**
     * Row type buttons use kinds 13 (phone), 12 (e-mail), 18 (address), 15 (IM) and 14 (event);
     * remove buttons go to a different listener class for each row type.
     */
    fun setupPhoneNumberRow(row: ContactEntry) {
        row.typeButton.setOnClickListener(EditContactClickListener(this, 13))
        row.removeButton.setOnClickListener(ClickActionListener(this, row))
    }

    fun setupEmailRow(row: ContactRowHolder) {
        row.typeButton.setOnClickListener(EditContactClickListener(this, 12))
        row.removeButton.setOnClickListener(ClickActionListener(this, row))
    }

    fun setupAddressRow(row: ContactRow) {
        row.typeButton.setOnClickListener(EditContactClickListener(this, 18))
        row.removeButton.setOnClickListener(ActionClickListener(this, row))
    }

    fun setupImRow(row: FieldRowBinding) {
        row.typeButton.setOnClickListener(EditContactClickListener(this, 15))
        row.removeButton.setOnClickListener(ClickHandler5(this, row))
    }

    fun setupEventRow(row: EventRowHolder) {
        row.eventField.setOnClickListener(DialerClickListener(this, row.eventField))
        row.typeButton.setOnClickListener(EditContactClickListener(this, 14))
        row.removeButton.setOnClickListener(DialerClickListener(this, row))
    }

    fun setupWebsiteRow(row: WebsiteRowHolder) {
        row.removeButton.setOnClickListener(ClickHandler5(this, row))
    }

    fun setPhoneNumberType(view: TextView, type: Int, label: String) {
        view.text = phoneTypeLabel(type, label)
    }

    fun setEmailType(view: TextView, type: Int, label: String) {
        view.text = getEmailTypeText(type, label)
    }

    fun setAddressType(view: TextView, type: Int, label: String) {
        view.text = getAddressTypeText(type, label)
    }

    fun setImType(view: TextView, type: Int, label: String) {
        view.text = getImProtocolText(type, label)
    }

    fun setEventType(view: TextView, type: Int) {
        // Events show a fixed label from a string id, never a custom label.
        view.setText(getEventTypeTextId(type))
    }

    /**
     * The type is found by matching the button text against the localized labels, and the first
     * matching branch wins. Text equal to getString(R.string.work) gives TYPE_WORK. Text that
     * matches no label gives TYPE_CUSTOM, and getPhoneNumbers then keeps that text as the label.
     */
    fun getPhoneNumberTypeId(text: String): Int = when (text) {
        getString(R.string.mobile) -> Phone.TYPE_MOBILE
        getString(R.string.home) -> Phone.TYPE_HOME
        getString(R.string.work) -> Phone.TYPE_WORK
        getString(R.string.main_number) -> Phone.TYPE_MAIN
        getString(R.string.work_fax) -> Phone.TYPE_FAX_WORK
        getString(R.string.home_fax) -> Phone.TYPE_FAX_HOME
        getString(R.string.pager) -> Phone.TYPE_PAGER
        getString(R.string.other) -> Phone.TYPE_OTHER
        else -> BaseTypes.TYPE_CUSTOM
    }

    /**
     * Uses the same matching as for phone numbers, but only home, work, mobile and other map to an
     * e-mail type.
     */
    fun getEmailTypeId(text: String): Int = when (text) {
        getString(R.string.home) -> EmailKind.TYPE_HOME
        getString(R.string.work) -> EmailKind.TYPE_WORK
        getString(R.string.mobile) -> EmailKind.TYPE_MOBILE
        getString(R.string.other) -> EmailKind.TYPE_OTHER
        else -> BaseTypes.TYPE_CUSTOM
    }

    /**
     * Addresses match only home, work and other; any other text becomes custom.
     */
    fun getAddressTypeId(text: String): Int = when (text) {
        getString(R.string.home) -> StructuredPostal.TYPE_HOME
        getString(R.string.work) -> StructuredPostal.TYPE_WORK
        getString(R.string.other) -> StructuredPostal.TYPE_OTHER
        else -> BaseTypes.TYPE_CUSTOM
    }

    /**
     * Unmatched text gives PROTOCOL_CUSTOM, which getIMs passes to labelOf so the text is kept as
     * the label.
     */
    fun getImTypeId(text: String): Int = when (text) {
        getString(R.string.aim) -> Im.PROTOCOL_AIM
        getString(R.string.windows_live) -> Im.PROTOCOL_MSN
        getString(R.string.yahoo) -> Im.PROTOCOL_YAHOO
        getString(R.string.skype) -> Im.PROTOCOL_SKYPE
        getString(R.string.qq) -> Im.PROTOCOL_QQ
        getString(R.string.hangouts) -> Im.PROTOCOL_GOOGLE_TALK
        getString(R.string.icq) -> Im.PROTOCOL_ICQ
        getString(R.string.jabber) -> Im.PROTOCOL_JABBER
        else -> Im.PROTOCOL_CUSTOM
    }

    /**
     * Events have no custom label: unmatched text falls back to TYPE_OTHER, and the text itself is
     * not kept.
     */
    fun getEventTypeId(text: String): Int = when (text) {
        getString(R.string.anniversary) -> EventKind.TYPE_ANNIVERSARY
        getString(R.string.birthday) -> EventKind.TYPE_BIRTHDAY
        else -> EventKind.TYPE_OTHER
    }

    /** The label a row of the given type id keeps: its text when the type is custom. */
    private fun labelOf(typeId: Int, customId: Int, text: String) = if (typeId == customId) text else ""

    /**
     * Builds a fresh list on each call from the current rows; nothing is cached, so every call
     * reflects the latest edits.
     */
    fun getPhoneNumbers(): ArrayList<PhoneNumber> {
        val numbers = ArrayList<PhoneNumber>()
        rows(binding.contactNumbersHolder) { value, typeText ->
            val type = getPhoneNumberTypeId(typeText)
            // The fourth argument is the value passed through NumberUtils.normalizePhoneNumber.
            numbers.add(PhoneNumber(value, type, labelOf(type, BaseTypes.TYPE_CUSTOM, typeText), NumberUtils.normalizePhoneNumber(value)))
        }
        return numbers
    }

    fun getEmails(): ArrayList<Email> {
        val emails = ArrayList<Email>()
        rows(binding.contactEmailsHolder) { value, typeText ->
            val type = getEmailTypeId(typeText)
            // An e-mail row keeps its text as the label only when the text matched no e-mail type.
            emails.add(Email(value, type, labelOf(type, BaseTypes.TYPE_CUSTOM, typeText)))
        }
        return emails
    }

    fun getAddresses(): ArrayList<Address> {
        val addresses = ArrayList<Address>()
        rows(binding.contactAddressesHolder) { value, typeText ->
            val type = getAddressTypeId(typeText)
            addresses.add(Address(value, type, labelOf(type, BaseTypes.TYPE_CUSTOM, typeText)))
        }
        return addresses
    }

    fun getIMs(): ArrayList<IM> {
        val ims = ArrayList<IM>()
        rows(binding.contactImsHolder) { value, typeText ->
            val type = getImTypeId(typeText)
            ims.add(IM(value, type, labelOf(type, Im.PROTOCOL_CUSTOM, typeText)))
        }
        return ims
    }

    fun getEvents(): ArrayList<Event> {
        val events = ArrayList<Event>()
        // Events are read by hand because their value lives in the tag, not in the text that
        // rows() reads.
        for (i in 0 until binding.eventsHolder.childCount) {
            val row = binding.eventsHolder.getChildAt(i)
            // Reads the tag set by addEventRow, so the event field must carry the row_value id. An
            // empty or missing tag skips the row.
            val value = row.findViewById<View>(R.id.row_value)!!.tag?.toString() ?: ""
            if (value.isNotEmpty()) {
                events.add(Event(value, getEventTypeId(row.findViewById<TextView>(R.id.row_type)!!.text.toString())))
            }
        }
        return events
    }

    fun getWebsites(): ArrayList<String> {
        val websites = ArrayList<String>()
        // The type text is not used for websites.
        rows(binding.contactWebsitesHolder) { value, _ -> websites.add(value) }
        return websites
    }

    /** Hands each row of the holder with a non-empty value to block, with its type text. */
    private fun rows(holder: android.view.ViewGroup, block: (String, String) -> Unit) {
        // Runs over the rows in holder order. Every row layout must give its value field the id
        // row_value, since a missing one throws at the !! operator.
        for (i in 0 until holder.childCount) {
            val row = holder.getChildAt(i)
            // Values are trimmed, so a row of only spaces counts as empty and is skipped, and
            // saved values carry no outer spaces.
            val value = row.findViewById<TextView>(R.id.row_value)!!.text.toString().trim()
            if (value.isNotEmpty()) {
                // A row without a row_type view passes an empty type text, which the type lookups
                // map to their custom or other type with an empty label.
                block(value, row.findViewById<TextView>(R.id.row_type)?.text?.toString() ?: "")
            }
        }
    }
}
