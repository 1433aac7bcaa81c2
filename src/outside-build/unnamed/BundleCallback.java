/*
 * Binder interface whose single call sends a Bundle and returns one.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    Bundle sendBundle(Bundle bundle);
}
