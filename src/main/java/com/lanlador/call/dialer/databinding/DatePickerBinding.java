/*
 * Holds the date dialog's already-found views: the picker, its holder and a hide-year check box.
 * The class does no inflation or lookup of its own.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/** Binding of R.layout.dialog_date_picker, built by DialogPresenter's date dialog. */
public final class DatePickerBinding {
    public final RelativeLayout root;
    public final DatePicker datePicker;
    public final RelativeLayout datePickerHolder;
    public final MaterialCheckBox hideYear;

    public DatePickerBinding(RelativeLayout root, DatePicker datePicker, RelativeLayout datePickerHolder, MaterialCheckBox hideYear) {
        this.root = root;
        this.datePicker = datePicker;
        this.datePickerHolder = datePickerHolder;
        this.hideYear = hideYear;
    }

    /**
     * Returns root typed as View. Use the root field itself when RelativeLayout methods are
     * needed.
     */
    public View getRoot() {
        return root;
    }
}
