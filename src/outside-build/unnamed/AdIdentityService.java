package unnamed;

import android.os.IInterface;

/**
 * Binder interface that reports a name and an id.
 */
public interface AdIdentityService extends IInterface {

    /**
     * Returns the name.
     */
    String getName();

    /**
     * Returns the id.
     */
    String getId();

}
