/*
 * Wraps an input stream and keeps a running total in bytesRead of the bytes each read call
 * returns; reaching the end of the stream, returned as -1, adds nothing.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Counts the bytes read through the wrapped stream.
public final class CountingInputStream extends FilterInputStream {

  public final long limit;
  public long bytesRead;

  public CountingInputStream(InputStream in, long limit) {
    super(in);
    this.limit = limit;
  }

  @Override
  public final int read() throws IOException {
    int b = super.read();
    if (b != -1) {
      bytesRead++;
    }
    return b;
  }

  @Override
  public final int read(byte[] b, int off, int len) throws IOException {
    // A bulk read adds the count actually returned, which can be fewer than len.
    int n = super.read(b, off, len);
    if (n != -1) {
      bytesRead += n;
    }
    return n;
  }

}
