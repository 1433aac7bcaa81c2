/*
 * Wraps a stream with a one-byte pushback buffer and, on close, releases the owner's connection
 * state before closing the underlying stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class OwnedPushbackInputStream extends PushbackInputStream {
    public final ConnectedCallback owner;

    public OwnedPushbackInputStream(ConnectedCallback owner, InputStream in) {
        super(in, 1);
        this.owner = owner;
    }

    @Override
    public final synchronized void close() throws IOException {
        ConnectionStates.release(owner.state);
        super.close();
    }
}
