/*
 * Holds the views of one recent-call row, all supplied by the caller: text views, two images, a
 * call button, several container layouts, and an expandable section with a nested quick-action
 * binding. Nothing is inflated or looked up here, and each argument is stored as given. Keeping
 * these views together lets an adapter reuse one binding per row.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of R.layout.holder_recent (one recent-call row). */
public final class HolderRecentBinding {
    public final FrameLayout root;
    public final FloatingActionButton btnCall;
    public final FrameLayout btnCallWrapper;
    public final FrameLayout cardContainer;
    public final LinearLayout expandView;
    public final ShapeableImageView imgCallType;
    public final ShapeableImageView imgThumbContact;
    public final FrameLayout imgThumbContactWrapper;
    public final QuickActionBinding includeQuickAction;
    public final View listItemFg;
    public final FrameLayout recentItemHolder;
    public final RelativeLayout scaleContainer;
    public final MaterialTextView txtPhoneNumber;
    public final MaterialTextView txtRecentDetail;
    public final MaterialTextView txtRecentDetail2;
    public final MaterialTextView txtRecentName;

    /**
     * The sixteen parameters follow root and then run in alphabetical order, with several sharing
     * a type. There are five FrameLayouts (root included) and four MaterialTextViews. Swapping two
     * same-typed arguments at a call site compiles but binds the wrong view.
     */
    public HolderRecentBinding(FrameLayout root, FloatingActionButton btnCall, FrameLayout btnCallWrapper,
            FrameLayout cardContainer, LinearLayout expandView, ShapeableImageView imgCallType,
            ShapeableImageView imgThumbContact, FrameLayout imgThumbContactWrapper, QuickActionBinding includeQuickAction,
            View listItemFg, FrameLayout recentItemHolder, RelativeLayout scaleContainer, MaterialTextView txtPhoneNumber,
            MaterialTextView txtRecentDetail, MaterialTextView txtRecentDetail2, MaterialTextView txtRecentName) {
        this.root = root;
        this.btnCall = btnCall;
        this.btnCallWrapper = btnCallWrapper;
        this.cardContainer = cardContainer;
        this.expandView = expandView;
        this.imgCallType = imgCallType;
        this.imgThumbContact = imgThumbContact;
        this.imgThumbContactWrapper = imgThumbContactWrapper;
        // A nested binding, not a view. The quick action views are reached through it rather than
        // through root.
        this.includeQuickAction = includeQuickAction;
        // Typed as plain View, so only View methods apply without a cast.
        this.listItemFg = listItemFg;
        this.recentItemHolder = recentItemHolder;
        this.scaleContainer = scaleContainer;
        this.txtPhoneNumber = txtPhoneNumber;
        this.txtRecentDetail = txtRecentDetail;
        this.txtRecentDetail2 = txtRecentDetail2;
        this.txtRecentName = txtRecentName;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
