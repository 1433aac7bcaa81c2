/*
 * Builds, fills and shows the dialog in its constructor, so one instance corresponds to one
 * showing. The positive button's RatingDialogClickListener receives both the binding and this
 * object, which gives it the typed text and the editedNumber and onSaved fields. Cancel has no
 * listener; AlertDialog simply dismisses.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.DialogAddBlockedNumberBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adds a number to the blocked list, or edits editedNumber when one is given. Constructing it
 * shows it; OK is RatingDialogClickListener type 0, which then runs onSaved.
 */
public final class AddBlockedNumberDialog {
    public final DialerBaseActivity activity;
    public final BlockedNumber editedNumber;
    public final Function0<Unit> onSaved;

    public AddBlockedNumberDialog(DialerBaseActivity activity, BlockedNumber editedNumber, Function0<Unit> onSaved) {
        this.activity = activity;
        this.editedNumber = editedNumber;
        this.onSaved = onSaved;
        DialogAddBlockedNumberBinding binding = DialogAddBlockedNumberBinding.inflate(activity.getLayoutInflater());
        // When editing, the field starts with the old number; when adding, it starts empty.
        if (editedNumber != null) {
            binding.addBlockedNumberEdittext.setText(editedNumber.number);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.add_blocked_number)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, new RatingDialogClickListener(binding, this))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The dialog has to be shown before the keyboard is requested, since the text field only
        // gets a window once the dialog is shown.
        dialog.show();
        SoftInputHelper.showSoftKeyboard(dialog, binding.addBlockedNumberEdittext);
    }
}
