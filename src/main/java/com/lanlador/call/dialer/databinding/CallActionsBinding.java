/*
 * Inflates the call action buttons straight into a given parent, then finds each button by id
 * under that parent. The binding's root is the parent itself, not a separate inflated view, so
 * getRoot hands back whatever container was passed in.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.layout.IconButton;

/** Binding of layout view_call_actions (merged into CallActions). */
public final class CallActionsBinding {
    public final ViewGroup root;
    public final IconButton muteButton;
    public final IconButton keypadButton;
    public final IconButton speakerButton;
    public final IconButton addCallButton;
    public final IconButton holdButton;
    public final IconButton mergeButton;
    public final IconButton swapButton;

    private CallActionsBinding(ViewGroup root) {
        this.root = root;
        muteButton = root.findViewById(R.id.muteButton);
        keypadButton = root.findViewById(R.id.keypadButton);
        speakerButton = root.findViewById(R.id.speakerButton);
        addCallButton = root.findViewById(R.id.addCallButton);
        holdButton = root.findViewById(R.id.holdButton);
        mergeButton = root.findViewById(R.id.mergeButton);
        swapButton = root.findViewById(R.id.swapButton);
    }

    public ViewGroup getRoot() {
        return root;
    }

    /**
     * The two-argument inflate attaches the new views to parent whenever parent is non-null.
     * Calling this twice on one parent adds a second set of buttons. The lookups then return the
     * first matching view found in the tree.
     */
    public static CallActionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_call_actions, parent);
        return new CallActionsBinding(parent);
    }
}
