/*
 * Dialog click listener for the DialogButton it was built with. A click is logged and forwarded to
 * the button's ButtonClickListener, with a second log line when the button has none.
 */
package unnamed

// Library part of ClickDispatcher: awesome-app-rating's "no feedback" button (caseId 6). Not
// compiled; the rating dialog is the stand-in in stubs/com/suddenh4x/ratingdialog.

import android.content.DialogInterface
import android.util.Log

class ClickDispatcher : DialogInterface.OnClickListener {
    constructor(button: DialogButton) {
        // caseId selects the branch in onClick. This is the only constructor, and it sets caseId
        // to 6.
        this.caseId = 6
        this.target = button
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The when has only an else branch, so every caseId takes it.
        when (this.caseId) {
            else -> {
                // Reached only for caseId 6, the DialogButton constructor.
                val button = this.target as DialogButton

                Log.i("awesome_app_rating", "No feedback button clicked.")
                // A cast to a nullable type: null passes through, but a listener of another type
                // throws ClassCastException.
                val listener = button.clickListener as ButtonClickListener?
                listener?.onClick()
                // A null listener means onClick above was skipped, and only this second log line
                // records the click.
                if (listener == null) {
                    Log.i("awesome_app_rating", "No feedback button has no click listener.")
                }
            }
        }
    }
}
