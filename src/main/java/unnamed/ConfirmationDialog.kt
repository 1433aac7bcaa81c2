/*
 * Builds and shows the AlertDialog inside init, so constructing the object is what puts the
 * question on screen, and callers never call show themselves.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.lanlador.call.dialer.R

/**
 * A yes / no question shown at once. Yes runs action and positiveCallback, no runs
 * negativeCallback; a negativeId of 0 leaves out the negative button. Java callers use the
 * constructor that takes Kotlin's default mask.
 */
class ConfirmationDialog(
    val activity: Activity,
    message: String? = "",
    val negativeCallback: (() -> Unit)? = null,
    val positiveCallback: (() -> Unit)? = null,
    titleId: Int = 0,
    positiveId: Int = R.string.yes,
    negativeId: Int = R.string.no,
    cancelOnTouchOutside: Boolean = true,
    dialogTitle: String? = null,
    val action: (() -> Unit)? = null
) {
    val dialog: AlertDialog

    init {
        // A null or empty message falls back to the proceed_with_action string.
        val builder = AlertDialog.Builder(activity)
            .setMessage(if (message.isNullOrEmpty()) activity.getString(R.string.proceed_with_action) else message)
            .setPositiveButton(positiveId) { _, _ ->
                action?.invoke()
                // positiveCallback runs after action, and both run only on the positive button.
                positiveCallback?.invoke()
            }
        // With negativeId 0 the dialog has only the positive button.
        if (negativeId != 0) {
            builder.setNegativeButton(negativeId) { _, _ -> negativeCallback?.invoke() }
        }
        // titleId wins over dialogTitle, and with neither set the dialog has no title.
        if (titleId != 0) {
            builder.setTitle(titleId)
        } else if (!dialogTitle.isNullOrEmpty()) {
            builder.setTitle(dialogTitle)
        }
        dialog = builder.create()
        // No cancel listener is set, so dismissing by an outside tap or back runs neither
        // callback.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        dialog.show()
    }

    /**
     * Bit 2 restores message and bits 4 to 512 restore the later parameters in order. Mask 2 turns
     * message into "", which then shows proceed_with_action.
     */
    constructor(
        activity: Activity, message: String?, negativeCallback: (() -> Unit)?, positiveCallback: (() -> Unit)?,
        titleId: Int, positiveId: Int, negativeId: Int, cancelOnTouchOutside: Boolean, dialogTitle: String?,
        action: (() -> Unit)?, mask: Int
    ) : this(
        activity,
        if (mask and 2 != 0) "" else message,
        if (mask and 4 != 0) null else negativeCallback,
        if (mask and 8 != 0) null else positiveCallback,
        if (mask and 16 != 0) 0 else titleId,
        if (mask and 32 != 0) R.string.yes else positiveId,
        if (mask and 64 != 0) R.string.no else negativeId,
        if (mask and 128 != 0) true else cancelOnTouchOutside,
        if (mask and 256 != 0) null else dialogTitle,
        if (mask and 512 != 0) null else action
    )
}
