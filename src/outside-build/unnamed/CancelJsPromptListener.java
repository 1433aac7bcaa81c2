/*
 * Dialog click listener that cancels the stored JavaScript prompt result, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class CancelJsPromptListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.result.cancel();
    }

    public CancelJsPromptListener(JsPromptResult result) {
        this.result = result;
    }
}
