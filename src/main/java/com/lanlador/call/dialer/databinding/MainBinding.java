/*
 * Groups the main screen's coordinator root, bottom bar, dial pad button, page pager and chip
 * navigation bar in one object. It looks nothing up: the caller finds these views and passes them
 * in.
 */
package com.lanlador.call.dialer.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

/** Binding of R.layout.activity_main. */
public final class MainBinding {
    public final CoordinatorLayout root;
    public final BottomAppBar bottomAppBar;
    public final FloatingActionButton btnLaunchDialPad;
    public final ViewPager2 navHostFragmentPager;
    public final ChipNavigationBar navigationView;

    /**
     * Stores each argument as given, without checks.
     */
    public MainBinding(CoordinatorLayout root, BottomAppBar bottomAppBar, FloatingActionButton btnLaunchDialPad,
                       ViewPager2 navHostFragmentPager, ChipNavigationBar navigationView) {
        this.root = root;
        this.bottomAppBar = bottomAppBar;
        this.btnLaunchDialPad = btnLaunchDialPad;
        this.navHostFragmentPager = navHostFragmentPager;
        this.navigationView = navigationView;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
