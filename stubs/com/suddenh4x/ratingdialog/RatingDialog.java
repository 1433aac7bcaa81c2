/*
 * Stand-in for awesome-app-rating's RateDialogFragment (library not served here). Shows stars with
 * Rate / Later (/ Never after enough Later clicks). A rating at or above the threshold opens the
 * store page; a lower one opens the custom feedback box, whose text goes to the app's
 * FeedbackClickListener. Writes the AppRatingPrefs keys the app reads.
 */
package com.suddenh4x.ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lanlador.call.dialer.R;

public final class RatingDialog extends DialogFragment {
    public RatingBar ratingBar;
    public EditText feedbackInput;

    private RatingOptions options() {
        return (RatingOptions) requireArguments().getSerializable("DialogOptions");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        RatingOptions options = options();
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        // a rating bar shows its five stars only at its own width, not stretched to the dialog's
        FrameLayout stars = new FrameLayout(context);
        stars.addView(ratingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.rating_dialog_title)
                .setView(stars)
                .setPositiveButton(R.string.rating_dialog_button_rate, (d, w) -> onRate(context, options))
                .setNeutralButton(R.string.rating_dialog_button_rate_later, (d, w) -> AppRatingPrefs.onLaterClicked(context));
        if (options.rateNeverButton != null && AppRatingPrefs.getLaterClicks(context) >= options.lateClicksForRateNever) {
            builder.setNegativeButton(options.rateNeverButton.textId, (d, w) -> {
                AppRatingPrefs.setDoNotShowAgain(context);
                if (options.rateNeverButton.clickListener != null) options.rateNeverButton.clickListener.onClick();
            });
        }
        return builder.create();
    }

    private void onRate(Context context, RatingOptions options) {
        if (ratingBar.getRating() >= options.ratingThreshold.getStars()) {
            AppRatingPrefs.setDialogAgreed(context);
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (Exception ignored) {
            }
        } else if (options.useCustomFeedback) {
            feedbackInput = new EditText(context);
            feedbackInput.setId(android.R.id.edit);
            feedbackInput.setHint(R.string.rating_dialog_feedback_hint);
            FeedbackClickListener listener = options.feedbackOptions.customFeedbackButtonClickListener;
            new AlertDialog.Builder(context)
                    .setTitle(R.string.rating_dialog_feedback_title)
                    .setView(feedbackInput)
                    .setPositiveButton(R.string.rating_dialog_feedback_button_submit, (d, w) -> {
                        AppRatingPrefs.setDialogAgreed(context);
                        if (listener != null) listener.onClick(feedbackInput.getText().toString());
                    })
                    .setNeutralButton(R.string.rating_dialog_button_rate_later, (d, w) -> AppRatingPrefs.onLaterClicked(context))
                    .show();
        }
    }
}
