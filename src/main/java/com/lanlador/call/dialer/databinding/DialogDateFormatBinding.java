/*
 * Inflates the date format dialog and finds, by id, the radio group, its eight format options and
 * the 24-hour check box. Each radio button is also held individually. Callers can therefore check
 * one option directly, or compare the group's checked id with a button's id to see which format is
 * selected.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lanlador.call.dialer.R;

/**
 * Views of dialog_date_format, read by DateFormatDialog and ClickDispatcher case 1.
 */
public final class DialogDateFormatBinding {
    public final View rootView;
    /**
     * getCheckedRadioButtonId on this group returns -1 when no option is checked, so callers
     * comparing ids must allow for that case.
     */
    public final RadioGroup dateFormatGroup;
    public final RadioButton dayMonthYearDot;
    public final RadioButton dayMonthYearDash;
    public final RadioButton dayMonthYearSlash;
    public final RadioButton monthDayYearSlash;
    public final RadioButton monthDayYearDash;
    public final RadioButton yearMonthDay;
    public final RadioButton dayMonthNameYear;
    public final RadioButton monthNameDayYear;
    public final MaterialCheckBox use24HourFormat;

    /**
     * Lookups run once. A missing id leaves its field null, and a view of another class throws
     * ClassCastException at its assignment.
     */
    private DialogDateFormatBinding(View rootView) {
        this.rootView = rootView;
        this.dateFormatGroup = rootView.findViewById(R.id.dateFormatGroup);
        this.dayMonthYearDot = rootView.findViewById(R.id.dayMonthYearDot);
        this.dayMonthYearDash = rootView.findViewById(R.id.dayMonthYearDash);
        this.dayMonthYearSlash = rootView.findViewById(R.id.dayMonthYearSlash);
        this.monthDayYearSlash = rootView.findViewById(R.id.monthDayYearSlash);
        this.monthDayYearDash = rootView.findViewById(R.id.monthDayYearDash);
        this.yearMonthDay = rootView.findViewById(R.id.yearMonthDay);
        this.dayMonthNameYear = rootView.findViewById(R.id.dayMonthNameYear);
        this.monthNameDayYear = rootView.findViewById(R.id.monthNameDayYear);
        this.use24HourFormat = rootView.findViewById(R.id.use24HourFormat);
    }

    /**
     * Inflated with a null parent and returned detached, so the caller sets getRoot as the
     * dialog's view.
     */
    public static DialogDateFormatBinding inflate(LayoutInflater inflater) {
        return new DialogDateFormatBinding(inflater.inflate(R.layout.dialog_date_format, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
