/*
 * Stand-in for awesome-app-rating's RateDialogClickListener: an extra action run when a dialog
 * button is clicked.
 */
package com.suddenh4x.ratingdialog;

import java.io.Serializable;

public interface ClickListener extends Serializable {
    void onClick();
}
