/*
 * Carries the views of the call-default page: two buttons, an image and three texts under a
 * scrolling root. The caller passes in each view; nothing is looked up or checked here.
 */
package com.lanlador.call.dialer.databinding;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of R.layout.permission_call_default (page 1). */
public final class PermissionCallDefaultBinding implements PageHolder {
    public final NestedScrollView root;
    public final MaterialButton btnSetAs;
    public final MaterialButton btnSkip;
    public final ShapeableImageView imgPermissionCallDefault;
    public final MaterialTextView txtAppTitle;
    public final MaterialTextView txtCallDefault;
    public final MaterialTextView txtPhoneDefaultTitle;

    public PermissionCallDefaultBinding(NestedScrollView root, MaterialButton btnSetAs, MaterialButton btnSkip,
                                        ShapeableImageView imgPermissionCallDefault, MaterialTextView txtAppTitle,
                                        MaterialTextView txtCallDefault, MaterialTextView txtPhoneDefaultTitle) {
        this.root = root;
        this.btnSetAs = btnSetAs;
        this.btnSkip = btnSkip;
        this.imgPermissionCallDefault = imgPermissionCallDefault;
        this.txtAppTitle = txtAppTitle;
        this.txtCallDefault = txtCallDefault;
        this.txtPhoneDefaultTitle = txtPhoneDefaultTitle;
    }

    /**
     * Narrows PageHolder's return type to NestedScrollView. Code holding this class gets the
     * scroll root without a cast, while the pager still sees a plain View.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
