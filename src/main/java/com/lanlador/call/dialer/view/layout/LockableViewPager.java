/*
 * A ViewPager whose swiping can be switched off at runtime: while swipeLocked is true, touch
 * interception, touch handling and horizontal scroll checks all return false without asking
 * ViewPager.
 */
package com.lanlador.call.dialer.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {
    public boolean swipeLocked;

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The order of the check matters: when locked, super is never called, so the pager does
        // not begin tracking the drag.
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onTouchEvent(event);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !swipeLocked && super.canScrollHorizontally(direction);
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    public boolean getSwipeLocked() {
        return swipeLocked;
    }
}
