package unnamed

/**
 * One choice of a ChoiceDialog; value (the id unless given) is what the callback receives.
 */
class ListItem(val id: Int, val title: String, val value: Any = id) {

    /** Java callers pass Kotlin's default mask: bit 4 set means value defaults to id. */
    constructor(id: Int, title: String, value: Any?, mask: Int) : this(id, title, if (mask and 4 != 0 || value == null) id else value)
}
