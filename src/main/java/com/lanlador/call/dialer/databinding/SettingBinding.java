/*
 * Gathers the settings screen's views so the fragment can wire each entry once. These are eight
 * ItemImageAndTwoText rows, two switches, an image and a version text. The binding looks nothing
 * up itself; the caller passes each view in constructor order.
 */
package com.lanlador.call.dialer.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.view.layout.ItemImageAndTwoText;

/**
 * Views of fragment_setting, looked up by SettingFragment.onCreateView.
 */
public final class SettingBinding {
    public final ConstraintLayout rootView;
    public final ItemImageAndTwoText itemAppDefault;
    public final ItemImageAndTwoText itemAppShare;
    public final ItemImageAndTwoText itemBusinessInquiry;
    public final ItemImageAndTwoText itemCallBlockManage;
    public final ItemImageAndTwoText itemClearCallHistory;
    public final ItemImageAndTwoText itemDateTimeSetting;
    public final ItemImageAndTwoText itemThemeColor;
    public final ItemImageAndTwoText itemThemeMode;
    public final SwitchMaterial itemToneWhenDial;
    public final SwitchMaterial itemVibrateWhenDial;
    public final ImageView playGames;
    /**
     * A plain text view; this binding never sets its text.
     */
    public final MaterialTextView txtVersion;

    /**
     * Takes thirteen arguments, eight of them of type ItemImageAndTwoText and two of type
     * SwitchMaterial. Passing two of a kind in swapped order compiles but binds the wrong view to
     * a field, so every call must follow the parameter names.
     */
    public SettingBinding(ConstraintLayout rootView, ItemImageAndTwoText itemAppDefault, ItemImageAndTwoText itemAppShare,
                          ItemImageAndTwoText itemBusinessInquiry, ItemImageAndTwoText itemCallBlockManage,
                          ItemImageAndTwoText itemClearCallHistory, ItemImageAndTwoText itemDateTimeSetting,
                          ItemImageAndTwoText itemThemeColor, ItemImageAndTwoText itemThemeMode,
                          SwitchMaterial itemToneWhenDial, SwitchMaterial itemVibrateWhenDial, ImageView playGames,
                          MaterialTextView txtVersion) {
        this.rootView = rootView;
        this.itemAppDefault = itemAppDefault;
        this.itemAppShare = itemAppShare;
        this.itemBusinessInquiry = itemBusinessInquiry;
        this.itemCallBlockManage = itemCallBlockManage;
        this.itemClearCallHistory = itemClearCallHistory;
        this.itemDateTimeSetting = itemDateTimeSetting;
        this.itemThemeColor = itemThemeColor;
        this.itemThemeMode = itemThemeMode;
        this.itemToneWhenDial = itemToneWhenDial;
        this.itemVibrateWhenDial = itemVibrateWhenDial;
        this.playGames = playGames;
        this.txtVersion = txtVersion;
    }

    /**
     * Returns rootView; the field is named differently from the root used by the other bindings
     * here.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
