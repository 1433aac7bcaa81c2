package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * Every method except c can fail with IOException.
 */
public interface w62 {
    void h() throws IOException;
    long e(ReadSpec spec) throws IOException;
    int d(byte[] buffer, int offset, int length) throws IOException;
    Uri c();
}
