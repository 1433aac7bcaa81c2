/*
 * Collects social actions for a batch of contacts on the IO dispatcher and publishes them as a
 * single map. For each id it queries ContactsContract Data rows whose RAW_CONTACT_ID equals that
 * id, selecting the row id, DATA3, the MIME type and the account type plus data set. A fresh
 * QueryState and list go to SocialActionsCursorCallback for each id, and the map stores that same
 * list object under the id. postValue runs once after the loop, so observers see one update. An
 * empty array posts an empty map, and a repeated id replaces its earlier entry.
 */
package unnamed

import android.app.Application
import android.provider.ContactsContract.Data
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchSocialActions(
        contactIds: IntArray,
        resultFlow: MutableLiveData<Map<Int, List<SocialAction>>>,
        viewModel: ContactViewModel
) {
    withContext(Dispatchers.IO) {
        val tempMap = mutableMapOf<Int, List<SocialAction>>()
        for (contactId in contactIds) {
            val application = viewModel.getApplication<Application>()
            val actionsForContact = mutableListOf<SocialAction>()
            val queryState = QueryState()
            PreferencesHelper.queryCursor(
                    application,
                    Data.CONTENT_URI,
                    arrayOf(
                            Data._ID,
                            Data.DATA3,
                            Data.MIMETYPE,
                            Data.ACCOUNT_TYPE_AND_DATA_SET
                    ),
                    "${Data.RAW_CONTACT_ID} = ?",
                    arrayOf(contactId.toString()),
                    null,
                    true,
                    SocialActionsCursorCallback(queryState, actionsForContact)
            )
            tempMap[contactId] = actionsForContact
        }
        resultFlow.postValue(tempMap)
    }
}
