/*
 * Binder interface exposing a version number and interface info; both calls can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface VersionedService extends IInterface {
    public int getVersion() throws RemoteException;

    public WrappedObject getInterfaceInfo() throws RemoteException;
}
