/*
 * Binder interface through which a single ResponseInfo result is delivered.
 */
package unnamed;

import android.os.IInterface;

public interface ResponseListener extends IInterface {
  void onResult(ResponseInfo info);
}
