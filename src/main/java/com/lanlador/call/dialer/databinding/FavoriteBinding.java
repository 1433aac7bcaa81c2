/*
 * Holds the favorites page views the caller already found: the list, its placeholder and access
 * views, and the search bar's nested binding. No inflation or lookup happens here.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** Binding of R.layout.fragment_favorite (the favorites page), built by FavoriteFragment. */
public final class FavoriteBinding {
    public final CoordinatorLayout root;
    public final MaterialButton contactAccess;
    public final MaterialTextView contactPlaceholder;
    public final RecyclerView favoriteList;
    public final LinearLayoutCompat llPlaceHolders;
    public final SearchWrapperBinding searchWrapper;

    /**
     * Arguments are stored without checks. getRoot widens the CoordinatorLayout to View, so use
     * the root field for coordinator-specific calls.
     */
    public FavoriteBinding(CoordinatorLayout root, MaterialButton contactAccess, MaterialTextView contactPlaceholder,
                           RecyclerView favoriteList, LinearLayoutCompat llPlaceHolders, SearchWrapperBinding searchWrapper) {
        this.root = root;
        this.contactAccess = contactAccess;
        this.contactPlaceholder = contactPlaceholder;
        this.favoriteList = favoriteList;
        this.llPlaceHolders = llPlaceHolders;
        this.searchWrapper = searchWrapper;
    }

    public View getRoot() {
        return root;
    }
}
