package unnamed

/** A sound of AlarmSoundDialog: its radio id, title and uri ("silent" for no sound). Kept as JSON. */
data class AlarmSound(@JvmField val id: Int, @JvmField var title: String, @JvmField var uri: String)
