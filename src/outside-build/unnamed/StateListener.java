/*
 * Abstract callbacks for open, data, close, error and cancel events; onIdle has an empty default,
 * so subclasses may leave it out.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public abstract class StateListener {
    public abstract void onOpen();

    public abstract void onData(@RecentlyNonNull EventData data);

    public abstract void onClose();

    public abstract void onError();

    public abstract void onCancel();

    public void onIdle() {
    }
}
