/*
 * Recycles byte arrays up to a total byte budget. Each released buffer is recorded in two lists,
 * in release order in buffersInLruOrder and in BY_SIZE_COMPARATOR order in buffersBySize.
 * currentSize holds their summed lengths, and both public methods lock the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ByteArrayPool {
  public static final Comparator<byte[]> BY_SIZE_COMPARATOR = new ByteArraySizeComparator();
  public final List<byte[]> buffersInLruOrder;
  public final List<byte[]> buffersBySize;
  public int currentSize;
  public final int maxSizeBytes;

  public ByteArrayPool(int maxSizeBytes) {
    this.maxSizeBytes = maxSizeBytes;
    this.buffersInLruOrder = new ArrayList<>();
    this.buffersBySize = new ArrayList<>(64);
    this.currentSize = 0;
  }

  /**
   * Returns the first pooled buffer in size order whose length reaches minSizeBytes and removes it
   * from both lists; it may be longer than asked and keeps its old contents. With no match, a new
   * array of exactly minSizeBytes is made.
   */
  public final synchronized byte[] acquireBuffer(int minSizeBytes) {
    int index = 0;
    for (int size = buffersBySize.size(); index < size; ) {
      byte[] buffer = buffersBySize.get(index);
      int length = buffer.length;
      if (length >= minSizeBytes) {
        currentSize -= length;
        buffersBySize.remove(index);
        buffersInLruOrder.remove(buffer);
        return buffer;
      }
      index++;
    }
    return new byte[minSizeBytes];
  }

  public final void releaseBuffer(byte[] buffer) {
    synchronized (this) {
      if (buffer == null) {
        return;
      }
      int length = buffer.length;
      // A buffer longer than the whole budget is dropped rather than pooled.
      if (length <= maxSizeBytes) {
        buffersInLruOrder.add(buffer);
        // A negative result encodes the insertion point as -(point) - 1, so the buffer goes where
        // buffersBySize stays sorted.
        int index = Collections.binarySearch(buffersBySize, buffer, BY_SIZE_COMPARATOR);
        if (index < 0)
          index = -index - 1; 
        buffersBySize.add(index, buffer);
        currentSize += length;
        // Evict the oldest buffers until the pool fits its size limit.
        synchronized (this) {
          // Example: with a budget of 100 holding 60 and then 30 bytes, releasing 40 gives 130, so
          // the oldest 60-byte buffer goes and 70 remain.
          while (currentSize > maxSizeBytes) {
            byte[] oldest = buffersInLruOrder.remove(0);
            buffersBySize.remove(oldest);
            currentSize -= oldest.length;
          } 
        } 
      }
    }
  }
}
