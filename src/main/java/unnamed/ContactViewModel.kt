/*
 * Gathers in the background the rows other apps attach to contacts and exposes them through
 * socialActions, keyed by raw contact id. SocialActionsCursorCallback turns each cursor row into a
 * SocialAction, and a QueryState remembers what it has kept so repeats are dropped.
 */
package unnamed

import android.app.Application
import android.database.Cursor
import android.provider.ContactsContract.Data
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.runBlocking

/** The viewer's model: the apps' data rows (SocialAction) of the shown contacts, by raw contact id. */
class ContactViewModel(application: Application) : AndroidViewModel(application) {
    val socialActions = MutableLiveData<Map<Int, List<SocialAction>>>()

    fun loadSocialActions(contactIds: IntArray) {
        // runBlocking keeps the background task busy until fetchSocialActions finishes, so the
        // suspending work runs on that thread and not the caller's.
        Dispatcher.runInBackground { runBlocking { fetchSocialActions(contactIds, socialActions, this@ContactViewModel) } }
    }
}

/** A data row another app added to a contact (e.g. "Message +1 555" of WhatsApp): opened by its uri. */
data class SocialAction(
    @JvmField val dataId: Long,
    @JvmField val label: String,
    @JvmField val mimetype: String
)

/** The rows one query has already taken, so a label shows once per kind. */
class QueryState {
    val seen = HashSet<String>()
}

/** Takes the rows of app-defined kinds (vnd.android.cursor.item/vnd.*) that carry a label. */
class SocialActionsCursorCallback(val state: QueryState, val actions: MutableList<SocialAction>) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        val mimetype = cursor.getString(cursor.getColumnIndexOrThrow(Data.MIMETYPE)) ?: return
        val label = cursor.getString(cursor.getColumnIndexOrThrow(Data.DATA3)) ?: return
        // Keyed by mimetype and label together. Two rows of the same app kind with the same label,
        // say one per raw contact, yield one action, while another label of that kind still shows.
        if (mimetype.startsWith("vnd.android.cursor.item/vnd.") && state.seen.add(mimetype + label)) {
            actions.add(SocialAction(cursor.getLong(cursor.getColumnIndexOrThrow(Data._ID)), label, mimetype))
        }
    }
}

/** An e-mail address row of the viewer. */
class EmailEntry(@JvmField val address: String)

/** A postal address row of the viewer. */
class AddressInfo(@JvmField val address: String)
