/*
 * AlertDialog.Builder whose show() puts the dialog in an application-overlay window rather than an
 * activity window.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * An AlertDialog builder for the call service: a service has no activity window, so the dialog
 * goes into an overlay window (the caller checks the overlay permission first).
 */
public final class DialogBuilder extends AlertDialog.Builder {

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog show() {
        AlertDialog dialog = create();
        // The type has to be set after create() and before show(), because the window is added
        // when the dialog is shown.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        dialog.show();
        return dialog;
    }
}
