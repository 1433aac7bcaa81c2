/*
 * Wraps an existing theme color dialog view and resolves its twelve clickable swatch views by id,
 * once. bind does no inflation, so the caller supplies a view it inflated itself. Each swatch is a
 * plain View, so a caller can set a click listener or read a tag without casting.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;

import com.lanlador.call.dialer.R;

/**
 * Views of dialog_select_theme_color: twelve swatches tagged with the style names Theme1..Theme12.
 */
public final class DialogSelectThemeColorBinding {
    public final View rootView;
    public final View clkTheme1;
    public final View clkTheme2;
    public final View clkTheme3;
    public final View clkTheme4;
    public final View clkTheme5;
    public final View clkTheme6;
    public final View clkTheme7;
    public final View clkTheme8;
    public final View clkTheme9;
    public final View clkTheme10;
    public final View clkTheme11;
    public final View clkTheme12;

    /**
     * The fields are numbered 1 to 12 to match ids clkTheme1 to clkTheme12. There is no array to
     * loop over, so adding a swatch needs a new field, id and lookup line here.
     */
    private DialogSelectThemeColorBinding(View rootView) {
        this.rootView = rootView;
        this.clkTheme1 = rootView.findViewById(R.id.clkTheme1);
        this.clkTheme2 = rootView.findViewById(R.id.clkTheme2);
        this.clkTheme3 = rootView.findViewById(R.id.clkTheme3);
        this.clkTheme4 = rootView.findViewById(R.id.clkTheme4);
        this.clkTheme5 = rootView.findViewById(R.id.clkTheme5);
        this.clkTheme6 = rootView.findViewById(R.id.clkTheme6);
        this.clkTheme7 = rootView.findViewById(R.id.clkTheme7);
        this.clkTheme8 = rootView.findViewById(R.id.clkTheme8);
        this.clkTheme9 = rootView.findViewById(R.id.clkTheme9);
        this.clkTheme10 = rootView.findViewById(R.id.clkTheme10);
        this.clkTheme11 = rootView.findViewById(R.id.clkTheme11);
        this.clkTheme12 = rootView.findViewById(R.id.clkTheme12);
    }

    public static DialogSelectThemeColorBinding bind(View rootView) {
        return new DialogSelectThemeColorBinding(rootView);
    }

    public View getRoot() {
        return rootView;
    }
}
