/*
 * Saves the number typed into the add-blocked-number dialog when a dialog button is pressed: it
 * reads the text field from the binding, updates the stored block list through PreferencesHelper
 * using the dialog's activity, then runs the dialog's onSaved callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.DialogAddBlockedNumberBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.lanlador.call.dialer.view.ui.main.MainActivity;

/**
 * Type 0 saves a blocked number. (Type 1, the rating library's feedback button, is in
 * src/outside-build; its app part is FeedbackListener.)
 */
public final class RatingDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; the constructor here sets it to 0, so case 0 is the branch
     * taken.
     */
    public final int type;
    public final Object source;
    public final Object host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        switch (type) {
            case 0: {
                DialogAddBlockedNumberBinding binding = (DialogAddBlockedNumberBinding) this.source;
                AddBlockedNumberDialog dialog = (AddBlockedNumberDialog) this.host;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                TextInputEditText textInputEditText = binding.addBlockedNumberEdittext;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.addBlockedNumberEdittext");
                String number = TextFieldUtils.getText(textInputEditText);
                BlockedNumber editedNumber = dialog.editedNumber;
                // When editing an existing entry whose number changed, the old number is removed
                // first; an unchanged number is not removed and goes straight to the add below.
                if (editedNumber != null && !Intrinsics.areEqual(number, editedNumber.number)) {
                    PreferencesHelper.removeBlockedNumber(dialog.activity, dialog.editedNumber.number);
                }
                // Empty text stores nothing, so clearing the field while editing deletes the old
                // entry. Example: editing 555 and saving "" removes 555 and adds nothing.
                if (number.length() > 0) {
                    PreferencesHelper.addBlockedNumber(dialog.activity, number);
                }
                // onSaved runs after every press of this button, even when nothing was stored.
                dialog.onSaved.invoke();
                return;
            }
        }
    }

    public RatingDialogClickListener(DialogAddBlockedNumberBinding source, AddBlockedNumberDialog host) {
        this.type = 0;
        this.source = source;
        this.host = host;
    }
}
