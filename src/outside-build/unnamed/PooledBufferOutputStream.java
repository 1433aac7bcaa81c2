/*
 * Buffers bytes in a 65536-byte array taken from a BufferPool and passes them to the wrapped
 * stream in full-buffer chunks. close flushes, returns the array to the pool and closes the
 * wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferOutputStream extends OutputStream {
    public final OutputStream out;
    public BufferPool pool;
    public byte[] buf;
    public int count;

    public PooledBufferOutputStream(OutputStream out, BufferPool pool) {
        this.out = out;
        this.pool = pool;
        this.buf = pool.allocate(65536, byte[].class);
    }

    @Override
    public void close() throws IOException {
        try {
            flush();
        } finally {
            // Runs even when flush throws; buf is set to null so that a second close does not
            // release the array twice.
            if (buf != null) {
                pool.release(buf);
                buf = null;
            }
            out.close();
        }
    }

    @Override
    public void flush() throws IOException {
        if (count > 0) {
            out.write(buf, 0, count);
            count = 0;
        }

        out.flush();
    }

    @Override
    public void write(int b) throws IOException {
        byte[] buffer = buf;
        int c = count++;
        buffer[c] = (byte) b;

        if (c + 1 == buffer.length && c + 1 > 0) {
            out.write(buffer, 0, c + 1);
            count = 0;
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        int p = 0;

        do {
            // Large writes bypass the buffer when it is empty
            if (count == 0 && len - p >= buf.length) {
                out.write(b, off + p, len - p);
                return;
            }

            // Example with the 65536-byte buffer: count 10 and len 100000 copy 65526 bytes, write
            // the full buffer, then store the last 34474 bytes; with count 0, all 100000 bytes go
            // straight out.
            int m = Math.min(len - p, buf.length - count);
            System.arraycopy(b, off + p, buf, count, m);
            count += m;
            p += m;

            if (count == buf.length && count > 0) {
                out.write(buf, 0, count);
                count = 0;
            }
        } while (p < len);
    }
}
