/*
 * Pairs the permission screen's root with the lockable pager that shows its pages. The caller
 * supplies both views, and the constructor only stores them.
 */
package com.lanlador.call.dialer.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlador.call.dialer.view.layout.LockableViewPager;

/** Binding of R.layout.activity_ask_default_permission. */
public final class PermissionActivityBinding {
    public final ConstraintLayout root;
    public final LockableViewPager layoutContainer;

    public PermissionActivityBinding(ConstraintLayout root, LockableViewPager layoutContainer) {
        this.root = root;
        this.layoutContainer = layoutContainer;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
