/*
 * Stand-in for awesome-app-rating's com.suddenh4x.ratingdialog.preferences.RatingThreshold (library
 * not served here): the lowest star count that counts as a good rating. Only the value the app sets.
 */
package com.suddenh4x.ratingdialog;

public enum RatingThreshold {
    THREE;

    /** Stars this threshold stands for. */
    public float getStars() {
        // Fixed at three stars, the only threshold here; the real enum has steps from none up to
        // five.
        return 3f;
    }
}
