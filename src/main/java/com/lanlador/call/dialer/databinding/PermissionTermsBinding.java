/*
 * Carries the terms page's views: an agree button, an image and four texts under a
 * constraint-layout root. The caller passes them in, and as a PageHolder the page exposes that
 * root to the pager.
 */
package com.lanlador.call.dialer.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of R.layout.permission_terms (page 0). */
public final class PermissionTermsBinding implements PageHolder {
    public final ConstraintLayout root;
    public final MaterialButton btnAgree;
    public final ShapeableImageView imgPermissionTermsTrust;
    public final MaterialTextView txtAppTitle;
    public final MaterialTextView txtScreenPrivacy;
    public final MaterialTextView txtScreenPrivacyTitle;
    public final MaterialTextView txtScreenTitle;

    /**
     * Four arguments are MaterialTextView, and the compiler cannot catch them passed out of order.
     * Each one must match its parameter name.
     */
    public PermissionTermsBinding(ConstraintLayout root, MaterialButton btnAgree, ShapeableImageView imgPermissionTermsTrust,
                                  MaterialTextView txtAppTitle, MaterialTextView txtScreenPrivacy,
                                  MaterialTextView txtScreenPrivacyTitle, MaterialTextView txtScreenTitle) {
        this.root = root;
        this.btnAgree = btnAgree;
        this.imgPermissionTermsTrust = imgPermissionTermsTrust;
        this.txtAppTitle = txtAppTitle;
        this.txtScreenPrivacy = txtScreenPrivacy;
        this.txtScreenPrivacyTitle = txtScreenPrivacyTitle;
        this.txtScreenTitle = txtScreenTitle;
    }

    /**
     * Returns the ConstraintLayout itself, narrowing the interface's View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
