/*
 * Reads bytes from a source named by a Uri: callers open it with a ReadSpec, read into their own
 * buffers at an offset, and then close it.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * Every method except getUri can fail with IOException.
 */
public interface UriDataSource {
    void close() throws IOException;
    long open(ReadSpec spec) throws IOException;
    int read(byte[] buffer, int offset, int length) throws IOException;
    Uri getUri();
}
