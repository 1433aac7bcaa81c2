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

  public final synchronized byte[] acquireBuffer(int minSizeBytes) {
    int n = 0;
    for (int i = buffersBySize.size(); n < i; ) {
      byte[] buffer = buffersBySize.get(n);
      int length = buffer.length;
      if (length >= minSizeBytes) {
        currentSize -= length;
        buffersBySize.remove(n);
        buffersInLruOrder.remove(buffer);
        return buffer;
      }
      n++;
    }
    return new byte[minSizeBytes];
  }

  public final void releaseBuffer(byte[] buffer) {
    synchronized (this) {
      if (buffer == null) {
        return;
      }
      int n = buffer.length;
      if (n <= maxSizeBytes) {
        buffersInLruOrder.add(buffer);
        int i = Collections.binarySearch(buffersBySize, buffer, BY_SIZE_COMPARATOR);
        if (i < 0)
          i = -i - 1; 
        buffersBySize.add(i, buffer);
        currentSize += n;
        // Evict the oldest buffers until the pool fits its size limit.
        synchronized (this) {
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
