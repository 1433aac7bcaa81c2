/*
 * Stand-in for awesome-app-rating's RateButton: a button text and its optional extra action.
 */
package com.suddenh4x.ratingdialog;

import java.io.Serializable;

public final class ButtonOption implements Serializable {
    public final int textId;
    public final ClickListener clickListener;

    public ButtonOption(int textId, ClickListener clickListener) {
        this.textId = textId;
        this.clickListener = clickListener;
    }
}
