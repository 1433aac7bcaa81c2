package unnamed

/** A contact group (ContactsContract.Groups row): its id (null before it is saved) and title. */
data class ContactGroup(
    @JvmField var id: Long?,
    @JvmField var name: String,
    @JvmField var system_name: String? = null
)
