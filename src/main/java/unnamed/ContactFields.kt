/*
 * Plain mutable holders for the contact's non-phone data rows, filled by
 * ContactLoader.getContactWithId and written back by saveContact.
 */
package unnamed

// The contact's data rows other than phone numbers, as ContactsContract.CommonDataKinds keeps
// them: value, type (the kind's TYPE_* constant) and label (for TYPE_CUSTOM).

data class Email(@JvmField var value: String, @JvmField var type: Int, @JvmField var label: String)

data class Address(@JvmField var value: String, @JvmField var type: Int, @JvmField var label: String)

/**
 * No label: events are read and saved with DATA1 and DATA2 only.
 */
data class Event(@JvmField var value: String, @JvmField var type: Int)

data class IM(@JvmField var value: String, @JvmField var type: Int, @JvmField var label: String)

data class Organization(@JvmField var company: String, @JvmField var jobPosition: String)
