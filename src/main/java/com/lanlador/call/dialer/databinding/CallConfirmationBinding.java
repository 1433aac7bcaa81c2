/*
 * Keeps the already-located views of the call confirmation dialog, a phone action button within a
 * holder layout. Nothing here inflates or searches.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Binding of R.layout.dialog_call_confirmation, built by DialogPresenter's call-confirm dialog. */
public final class CallConfirmationBinding {
    public final RelativeLayout root;
    public final FloatingActionButton callConfirmPhone;
    public final RelativeLayout callConfirmationHolder;

    public CallConfirmationBinding(RelativeLayout root, FloatingActionButton callConfirmPhone, RelativeLayout callConfirmationHolder) {
        this.root = root;
        this.callConfirmPhone = callConfirmPhone;
        this.callConfirmationHolder = callConfirmationHolder;
    }

    /**
     * Returns root widened to View even though the field is a RelativeLayout. Use the field
     * directly for RelativeLayout methods.
     */
    public View getRoot() {
        return root;
    }
}
