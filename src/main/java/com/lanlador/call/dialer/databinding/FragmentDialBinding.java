/*
 * Keeps the dial pad sheet's views as the caller found them: the call button, the keyboard view,
 * an expandable section, the quick action nested binding and the pad's card wrapper.
 */
package com.lanlador.call.dialer.databinding;

import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlador.call.dialer.view.layout.CustomKeyBoard;

/** Binding of R.layout.fragment_dial (the dial pad sheet). */
public final class FragmentDialBinding {
    public final LinearLayout root;
    public final FloatingActionButton btnCall;
    public final CustomKeyBoard keyboard;
    public final LinearLayout expandView;
    public final QuickActionBinding includeQuickAction;
    public final MaterialCardView wrapperDialPad;

    /**
     * Performs no inflation, lookup or null checks. includeQuickAction is a binding object, so its
     * own views are reached through it rather than through root.
     */
    public FragmentDialBinding(LinearLayout root, FloatingActionButton btnCall, CustomKeyBoard keyboard,
                               LinearLayout expandView, QuickActionBinding includeQuickAction, MaterialCardView wrapperDialPad) {
        this.root = root;
        this.btnCall = btnCall;
        this.keyboard = keyboard;
        this.expandView = expandView;
        this.includeQuickAction = includeQuickAction;
        this.wrapperDialPad = wrapperDialPad;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
