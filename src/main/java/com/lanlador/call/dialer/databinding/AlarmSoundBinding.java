/*
 * Groups already-located views of the alarm sound chooser: two labelled radio groups inside a
 * scrolling holder. No inflation or id lookup happens here.
 */
package com.lanlador.call.dialer.databinding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/** Binding of R.layout.dialog_select_alarm_sound (AlarmSoundDialog), built by the dialog. */
public final class AlarmSoundBinding {
    public final ScrollView root;
    public final LinearLayout holder;
    public final ScrollView scrollView;
    public final TextView systemLabel;
    public final RadioGroup systemRadio;
    public final TextView yourLabel;
    public final RadioGroup yourRadio;

    /**
     * root and scrollView are separate parameters of the same type. The constructor neither
     * requires nor checks that they are different views, and swapping them at a call site still
     * compiles.
     */
    public AlarmSoundBinding(ScrollView root, LinearLayout holder, ScrollView scrollView, TextView systemLabel,
                             RadioGroup systemRadio, TextView yourLabel, RadioGroup yourRadio) {
        this.root = root;
        this.holder = holder;
        this.scrollView = scrollView;
        this.systemLabel = systemLabel;
        this.systemRadio = systemRadio;
        this.yourLabel = yourLabel;
        this.yourRadio = yourRadio;
    }

    public ScrollView getRoot() {
        return root;
    }
}
