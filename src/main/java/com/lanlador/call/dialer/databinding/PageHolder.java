/*
 * Implemented by the terms, call-default and overlay page bindings, each of which returns a
 * narrower type.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;

/** A page binding of AskDefaultPermissionActivity's pager: its root is the page view. */
public interface PageHolder {
    View getRoot();
}
