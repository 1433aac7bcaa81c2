/*
 * Holds the recents page's views, which the caller finds and passes in, including a nested binding
 * for the search field. It gives one place to reach the filter buttons, the two lists, the
 * placeholder views and the search input.
 */
package com.lanlador.call.dialer.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

/** Binding of R.layout.fragment_recent (the recents page). */
public final class RecentBinding {
    public final CoordinatorLayout root;
    public final MaterialButton btnAll;
    public final MaterialButton btnOption;
    public final RecyclerView contactList;
    /**
     * A container of toggle buttons; the group, not each button, tracks which buttons are checked.
     */
    public final MaterialButtonToggleGroup filterToggleGroup;
    /** The call-type menu button; its icon shows the picked type. */
    public final MaterialButton groupOfOption;
    public final LinearLayoutCompat llPlaceHolders;
    public final MaterialButton recentAccess;
    /**
     * contactList and recentList are separate RecyclerViews, so each needs its own adapter and
     * layout manager.
     */
    public final RecyclerView recentList;
    public final MaterialTextView recentPlaceholder;
    /**
     * A child binding rather than a view, so the search field is reached as
     * searchWrapper.searchInput.
     */
    public final SearchWrapperBinding searchWrapper;

    /**
     * Stores every argument as given; searchWrapper must already be bound to the included search
     * layout when it is passed.
     */
    public RecentBinding(CoordinatorLayout root, MaterialButton btnAll, MaterialButton btnOption,
            RecyclerView contactList, MaterialButtonToggleGroup filterToggleGroup, MaterialButton groupOfOption,
            LinearLayoutCompat llPlaceHolders, MaterialButton recentAccess, RecyclerView recentList,
            MaterialTextView recentPlaceholder, SearchWrapperBinding searchWrapper) {
        this.root = root;
        this.btnAll = btnAll;
        this.btnOption = btnOption;
        this.contactList = contactList;
        this.filterToggleGroup = filterToggleGroup;
        this.groupOfOption = groupOfOption;
        this.llPlaceHolders = llPlaceHolders;
        this.recentAccess = recentAccess;
        this.recentList = recentList;
        this.recentPlaceholder = recentPlaceholder;
        this.searchWrapper = searchWrapper;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
