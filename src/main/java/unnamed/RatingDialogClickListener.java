package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.main.MainActivity;

/**
 * Type 0 saves a blocked number; type 1 sends custom feedback by mail.
 */
public final class RatingDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object source;
    public final Object host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int type = this.type;
        int nonEmpty = 1;
        switch (type) {
            case 0: {
                DialogAddBlockedNumberBinding binding = (DialogAddBlockedNumberBinding) this.source;
                AddBlockedNumberDialog dialog = (AddBlockedNumberDialog) this.host;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                TextInputEditText textInputEditText = binding.addBlockedNumberEdittext;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.addBlockedNumberEdittext");
                String number = TextFieldUtils.getText(textInputEditText);
                BlockedNumber editedNumber = (BlockedNumber) dialog.editedNumber;
                // When editing, the old number is removed only if the text changed. Clearing the
                // field removes it and adds nothing.
                if (editedNumber != null && !Intrinsics.areEqual(number, editedNumber.number)) {
                    PreferencesHelper.removeBlockedNumber((DialerBaseActivity) dialog.activity, ((BlockedNumber) dialog.editedNumber).number);
                }
                // An empty field stores nothing, but onSaved still runs.
                if ((number.length() <= 0 ? 0 : nonEmpty) != 0) {
                    PreferencesHelper.addBlockedNumber((DialerBaseActivity) dialog.activity, number);
                }
                ((Function0) dialog.onSaved).invoke();
                return;
            }
            default: {
                EditText editText = (EditText) this.source;
                RatingDialogButton button = (RatingDialogButton) this.host;
                float value = RatingDialogConstants.value;
                Intrinsics.checkNotNullParameter(button, "$button");
                Log.i("awesome_app_rating", "Custom feedback button clicked.");
                String feedbackText = editText.getText().toString();
                FeedbackClickListener listener = (FeedbackClickListener) button.clickListener;
                Unit result = null;
                if (listener != null) {
                    MainActivity activity = listener.activity;
                    int pageIndex = MainActivity.DEFAULT_PAGE_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(feedbackText, "userFeedbackText");
                    String subject = activity.getString(R.string.title_feedback_mail);
                    Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.title_feedback_mail)");
                    // 8 & 4 is 0, so text is always the entered feedback.
                    String text = (8 & 4) != 0 ? null : feedbackText;
                    // SENDTO with a bare mailto: URI limits the choice to mail apps.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // Starting only after resolveActivity finds a handler avoids
                    // ActivityNotFoundException when no mail app is installed.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                        Log.i("awesome_app_rating", "Open mail app.");
                    } else {
                        String errorText = activity.getString(R.string.rating_dialog_feedback_mail_no_mail_error);
                        Intrinsics.checkNotNullExpressionValue(errorText, "context.getString(R.stri\u2026dback_mail_no_mail_error)");
                        Log.e("awesome_app_rating", "No mail app is installed. Showing error toast now.");
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(activity, errorText, 1).show();
                    }
                    result = Unit.INSTANCE;
                }
                // result stays null only when the button has no listener.
                if (result == null) {
                    Log.e("awesome_app_rating", "Custom feedback button has no click listener. Nothing happens.");
                }
                return;
            }
        }
    }

    public RatingDialogClickListener(EditText source, RatingDialogButton host) {
        this.type = 1;
        this.source = source;
        this.host = host;
    }

    public RatingDialogClickListener(DialogAddBlockedNumberBinding source, AddBlockedNumberDialog host) {
        this.type = 0;
        this.source = source;
        this.host = host;
    }
}
