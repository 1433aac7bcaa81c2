// Stand-in for reddit's indicator-fast-scroll (not served on Maven Central); see the class comment.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * STAND-IN for reddit's indicator-fast-scroll FastScrollerThumbView (not served on Maven
 * Central): the bubble beside the letter index. Here a plain view tied to its scroller; the
 * letters themselves are tapped on the FastScrollerView.
 */
public class FastScrollerThumbView extends View {
    public FastScrollerView fastScrollerView;

    public FastScrollerThumbView(Context context) {
        super(context);
    }

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithFastScroller(FastScrollerView fastScrollerView) {
        this.fastScrollerView = fastScrollerView;
    }
}
