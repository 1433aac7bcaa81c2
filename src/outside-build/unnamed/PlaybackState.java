package unnamed;

/**
 * reset zeroes the counters, drops filter and sink, and empties the buffer. It leaves source,
 * cursor and track as they are.
 */
public final class PlaybackState {
  public final Source source;
  public int position;
  public SampleCursor cursor;
  public int index;
  public Listener filter;
  public int count;
  public TrackState track;
  public Sink sink;
  /**
   * The buffer is final, so reset clears its fields in place instead of replacing it.
   */
  public final SampleBuffer buffer = new SampleBuffer();

  public PlaybackState(Source source) {
    this.source = source;
  }

  public final void reset() {
    position = 0;
    index = 0;
    count = 0;
    filter = null;
    sink = null;
    buffer.length = 0;
    buffer.offset = 0L;
    buffer.hasData = false;
    buffer.complete = false;
    buffer.payload = null;
  }
}
