/*
 * Builds and shows the label dialog in its initializer, and hands the binding, this object and the
 * dialog to ClickHandler for the OK button.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.databinding.CustomLabelBinding

/** The editor's "custom" type: asks the label; OK (ClickHandler kind 3) hands a non-empty one to callback. */
class CustomLabelDialog(@JvmField val activity: DialerBaseActivity, @JvmField val callback: LabelCallback) {
    init {
        val binding = CustomLabelBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // A listener set through the builder always dismisses the dialog, so the button's own
        // listener is replaced and ClickHandler decides whether it closes. getButton returns null
        // before the dialog is shown, hence the OnShowListener.
        dialog.setOnShowListener { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClickHandler(binding, this, dialog)) }
        dialog.show()
    }
}

fun interface LabelCallback {
    fun onLabel(label: String)
}
