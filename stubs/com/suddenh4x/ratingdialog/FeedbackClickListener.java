/*
 * Stand-in for awesome-app-rating's CustomFeedbackButtonClickListener: receives the text typed into
 * the custom feedback box.
 */
package com.suddenh4x.ratingdialog;

public interface FeedbackClickListener {
    void onClick(String userFeedbackText);
}
