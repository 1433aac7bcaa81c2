/*
 * Stand-in for awesome-app-rating's com.suddenh4x.ratingdialog.preferences.RatingThreshold (library
 * not served here): the lowest star count that counts as a good rating.
 */
package com.suddenh4x.ratingdialog;

public enum RatingThreshold {
    NONE, HALF, ONE, ONE_POINT_FIVE, TWO, TWO_POINT_FIVE, THREE, THREE_POINT_FIVE, FOUR, FOUR_POINT_FIVE, FIVE;

    /** Stars this threshold stands for (THREE = 3.0). */
    public float getStars() {
        return ordinal() / 2f;
    }
}
