/*
 * Wraps a date header row whose whole layout is one text view, so the root is the only view held.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;

/** Binding of R.layout.holder_date_header (a date header row of the recent calls). */
public final class DateHeaderBinding {
    public final MaterialTextView root;

    private DateHeaderBinding(MaterialTextView root) {
        this.root = root;
    }

    /**
     * The cast needs inflate to return the new view. That happens when attach is false or parent
     * is null; with attach true, inflate returns parent instead.
     */
    public static DateHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new DateHeaderBinding((MaterialTextView) inflater.inflate(R.layout.holder_date_header, parent, attach));
    }

    public MaterialTextView getRoot() {
        return root;
    }
}
