/*
 * Callback contract that can show a rationale with a follow-up action, and can dismiss it.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PermissionRequestCallback extends ListenerHost<Object> {

    void showRationale(Activity activity, Function0<Unit> callback);
    void dismiss();
}
