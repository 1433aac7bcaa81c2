/*
 * Takes the text from a rating dialog's feedback box and hands it to a mail app as a new message
 * with a fixed recipient, a subject from resources and the text as body. When no mail app is
 * installed it logs an error and shows a long toast instead.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.main.MainActivity;
import com.suddenh4x.ratingdialog.FeedbackClickListener;

/**
 * The rating dialog's custom feedback: sends the user's text by mail. The body is the app part of
 * RatingDialogClickListener's feedback branch (that file's library part is in src/outside-build).
 */
public final class FeedbackListener implements FeedbackClickListener {
    public final MainActivity activity;

    public FeedbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String feedbackText) {
        // The subject comes from resources, so it follows the app's language.
        String subject = activity.getString(R.string.title_feedback_mail);
        // SENDTO with a bare mailto: URI limits the choice to mail apps.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        // EXTRA_EMAIL takes a String array, even for a single recipient.
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", feedbackText);
        // Starting only after resolveActivity finds a handler avoids
        // ActivityNotFoundException when no mail app is installed.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
            Log.i("awesome_app_rating", "Open mail app.");
        } else {
            String errorText = activity.getString(R.string.rating_dialog_feedback_mail_no_mail_error);
            Log.e("awesome_app_rating", "No mail app is installed. Showing error toast now.");
            // Toast.makeText is called directly here, not through Dispatcher.toast, so this relies
            // on onClick arriving on the main thread.
            Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show();
        }
    }
}
