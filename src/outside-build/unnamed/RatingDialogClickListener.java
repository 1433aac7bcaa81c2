/*
 * Handles a click on a rating dialog's custom feedback button. The constructor stores the feedback
 * EditText and the button as plain Object fields, and onClick casts them back. When the button has
 * a FeedbackClickListener, onClick uses the listener's activity to build a mail intent with a
 * localized subject, a fixed recipient and the typed text as the body. It starts a mail app if one
 * can take the intent; otherwise it shows a long error toast. Without a listener it only logs.
 */
package unnamed;

// Library part of RatingDialogClickListener (awesome-app-rating's custom feedback button, with the
// app's feedback listener inlined). Not compiled. The app part runs as FeedbackListener.

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.main.MainActivity;

public final class RatingDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object source;
    public final Object host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            default: {
                // These casts hold for objects built through the constructor below, which takes
                // exactly an EditText and a RatingDialogButton.
                EditText editText = (EditText) this.source;
                RatingDialogButton button = (RatingDialogButton) this.host;
                float value = RatingDialogConstants.value;
                Intrinsics.checkNotNullParameter(button, "$button");
                Log.i("awesome_app_rating", "Custom feedback button clicked.");
                // The text is read when the click happens, so it holds whatever the user had typed
                // by then. An empty field sends an empty body.
                String feedbackText = editText.getText().toString();
                FeedbackClickListener listener = (FeedbackClickListener) button.clickListener;
                Unit result = null;
                if (listener != null) {
                    // The listener's activity supplies the strings, the package manager and
                    // startActivity for the steps below.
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
                    // EXTRA_EMAIL takes an array of recipient addresses, here a single one.
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // Starting only after resolveActivity finds a handler avoids
                    // ActivityNotFoundException when no mail app is installed.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                        Log.i("awesome_app_rating", "Open mail app.");
                    } else {
                        // The error toast is shown on the same activity that would otherwise have
                        // started the mail app.
                        String errorText = activity.getString(R.string.rating_dialog_feedback_mail_no_mail_error);
                        Intrinsics.checkNotNullExpressionValue(errorText, "context.getString(R.stri\u2026dback_mail_no_mail_error)");
                        Log.e("awesome_app_rating", "No mail app is installed. Showing error toast now.");
                        Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show();
                    }
                    // Setting result here records that a listener was found and handled the click,
                    // whichever branch ran.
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

}
