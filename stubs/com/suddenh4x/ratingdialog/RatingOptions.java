/*
 * Stand-in for awesome-app-rating's DialogOptions: what the rating dialog shows and does. The
 * feedback listener is transient, as it holds the activity.
 */
package com.suddenh4x.ratingdialog;

import java.io.Serializable;

public final class RatingOptions implements Serializable {
    public boolean debug;
    public RatingThreshold ratingThreshold = RatingThreshold.THREE;
    public ButtonOption rateNeverButton;
    public int lateClicksForRateNever;
    public boolean useCustomFeedback;
    public final FeedbackOptions feedbackOptions = new FeedbackOptions();

    public static final class FeedbackOptions implements Serializable {
        public transient FeedbackClickListener customFeedbackButtonClickListener;
    }
}
