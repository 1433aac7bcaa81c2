/*
 * Wraps a Message for reuse: send dispatches it to its target and then recycles this wrapper into
 * MessagePool, which keeps at most 50 of them.
 */
package unnamed;

import android.os.Message;

import java.util.Objects;

public final class PooledMessage implements Poolable {
    public Message message;

    public PooledMessage() {}

    public final void recycle() {
        message = null;
        synchronized (MessagePool.pool) {
            if (MessagePool.pool.size() < 50) {
                MessagePool.pool.add(this);
            }
        }
    }

    public final void send() {
        // A null message throws NullPointerException here.
        Objects.requireNonNull(this.message).sendToTarget();
        this.recycle();
    }

    public PooledMessage(AccessMarker marker) {}
}
