/*
 * Groups one stream's input and output with a 64-byte buffer and three status flags that all start
 * false.
 */
package unnamed;

public final class StreamState {
    public final zs1 input;
    public final nf4 output;
    public final m72 buffer;
    public boolean isClosed;
    public boolean isFinished;
    public boolean isReady;

    public StreamState(zs1 input, nf4 output) {
        this.input = input;
        this.output = output;
        this.buffer = new m72(new byte[64], 64, 2);
    }
}
