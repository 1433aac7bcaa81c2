/*
 * Function object that shows a confirmation dialog when invoked. Confirming requests the
 * write-call-log permission. Once the permission is granted, every row of CallLog.Calls is deleted
 * through the content resolver.
 */
package unnamed

import android.provider.CallLog
import com.lanlador.call.dialer.R

/**
 * Clear call history, run once the interstitial is done (or was not shown): asks to confirm and
 * for the write-call-log permission (id 11), then deletes the whole call log.
 */
class SettingAdCallback(val activity: DialerBaseActivity) : () -> Unit {
    override fun invoke() {
        // Nothing is deleted unless the user confirms the dialog and the permission callback
        // reports granted.
        ConfirmationDialog(activity, activity.getString(R.string.clear_call_history_confirmation), positiveCallback = {
            activity.requestPermission(PreferencesHelper.PERMISSION_WRITE_CALL_LOG, R.string.ask_permission_delete_calllog, true) { granted ->
                if (granted) {
                    // A null selection with null arguments selects all rows, so the whole call log
                    // is removed.
                    activity.contentResolver.delete(CallLog.Calls.CONTENT_URI, null, null)
                }
            }
        })
    }
}
