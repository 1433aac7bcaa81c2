/*
 * Byte input that can read, skip and peek into buffers at a given offset and length. It tracks a
 * read position and a separate peek position, which can be advanced or reset, and reports a total
 * length. The optional variants take a flag for whether running out of input is allowed and return
 * a boolean.
 */
package unnamed;

public interface StreamInput
extends DataReader {
    @Override
    public int read(byte[] buffer, int offset, int length);

    public boolean peekFullyOptional(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    public boolean readFullyOptional(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    public void peekFully(byte[] buffer, int offset, int length);

    public void readFully(byte[] buffer, int offset, int length);

    public void skipFully(int length);

    public int skipBytes(int length);

    public int readAvailable(byte[] buffer, int offset, int length);

    public void resetPeekPosition();

    public long getLength();

    public long getPosition();

    public long getPeekPosition();

    public void advancePeekPosition(int length);
}
