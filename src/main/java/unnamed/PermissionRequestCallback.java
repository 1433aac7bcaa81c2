package unnamed;

import android.app.Activity;

/**
 * Adds showing a rationale and dismissing to an Object-typed callback.
 */
public interface PermissionRequestCallback extends TypedCallback<Object> {

    void showRationale(Activity activity, Function0<Unit> unit);
    void dismiss();
}
