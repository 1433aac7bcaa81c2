/*
 * A no-argument Kotlin function used as a dialog button action that opens the system screen for
 * choosing default apps.
 */
package unnamed

import android.content.Intent
import android.provider.Settings

/**
 * OK of the dialog shown when the default-dialer request is refused at once (the system did not ask
 * the user): opens the system's default-apps settings, where the user can choose this app.
 */
class DefaultDialerDialogAction(private val activity: DialerBaseActivity) : () -> Unit {
    override fun invoke() {
        try {
            activity.startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
        } catch (ex: Exception) {
            Dispatcher.toast(activity, com.lanlador.call.dialer.R.string.no_app_found)
        }
    }
}
