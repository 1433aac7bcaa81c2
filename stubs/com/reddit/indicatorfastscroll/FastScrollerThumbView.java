// Stand-in for reddit's indicator-fast-scroll (not served on Maven Central); see the class comment.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * STAND-IN for reddit's indicator-fast-scroll FastScrollerThumbView (not served on Maven
 * Central): the bubble beside the letter index. Here a plain view from the layout; the letters
 * themselves are tapped on the FastScrollerView, so the bubble follows no finger.
 */
public class FastScrollerThumbView extends View {

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app ties the bubble to its index; this plain bubble has nothing to follow. */
    public void setupWithFastScroller(FastScrollerView fastScrollerView) {
    }
}
