package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closeable that closes the store held by its implementation.
 */
public abstract class TrackedCloseable implements Closeable {

    @Override
    public void close() throws IOException {
        ((ManagedStore) ((TrackedCloseableImpl) this).storeProvider.get()).close();
    }
}
