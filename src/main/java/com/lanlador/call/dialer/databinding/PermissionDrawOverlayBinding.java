/*
 * Carries the overlay permission page's views under a scrolling root: set and skip buttons, an
 * icon, a sample switch, three texts, a constraint group and an inner wrapper. Like the other page
 * bindings, it implements PageHolder and only stores what its caller passes.
 */
package com.lanlador.call.dialer.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/** Binding of R.layout.permission_draw_overlay (page 2). */
public final class PermissionDrawOverlayBinding implements PageHolder {
    public final NestedScrollView root;
    public final MaterialButton btnSetAs;
    public final MaterialButton btnSkip;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Toggling this
     * one field therefore shows or hides that whole set together.
     */
    public final Group groupExceptSwitch;
    public final ShapeableImageView imgPermissionDisplayOverlayIcon;
    public final SwitchMaterial switchExampleDisplayOverlay;
    public final MaterialTextView txtAppTitle;
    public final MaterialTextView txtCallDefault;
    public final MaterialTextView txtHintForDisplayOverlay;
    public final ConstraintLayout wrapperElement;

    /**
     * Takes ten views in a fixed order. Several arguments share a type, so swapping two
     * MaterialButton or MaterialTextView arguments still compiles but wires the wrong fields.
     */
    public PermissionDrawOverlayBinding(NestedScrollView root, MaterialButton btnSetAs, MaterialButton btnSkip,
                                        Group groupExceptSwitch, ShapeableImageView imgPermissionDisplayOverlayIcon,
                                        SwitchMaterial switchExampleDisplayOverlay, MaterialTextView txtAppTitle,
                                        MaterialTextView txtCallDefault, MaterialTextView txtHintForDisplayOverlay,
                                        ConstraintLayout wrapperElement) {
        this.root = root;
        this.btnSetAs = btnSetAs;
        this.btnSkip = btnSkip;
        this.groupExceptSwitch = groupExceptSwitch;
        this.imgPermissionDisplayOverlayIcon = imgPermissionDisplayOverlayIcon;
        this.switchExampleDisplayOverlay = switchExampleDisplayOverlay;
        this.txtAppTitle = txtAppTitle;
        this.txtCallDefault = txtCallDefault;
        this.txtHintForDisplayOverlay = txtHintForDisplayOverlay;
        this.wrapperElement = wrapperElement;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
