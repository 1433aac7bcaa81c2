/*
 * A seek map over chunks held in parallel arrays of offsets and times in microseconds. It reports
 * the total duration and, for a given time, returns the offset at the index that t72.b finds in
 * timesUs. Only the length of sizes is used.
 */
package unnamed;

public final class ChunkSeekMap implements n32 {
    public final long[] offsets;
    public final long durationUs;
    public final long[] timesUs;

    public ChunkSeekMap(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.offsets = offsets;
        this.timesUs = timesUs;
        int length = sizes.length;
        if (length > 0) {
            int lastIndex = length - 1;
            // Duration is the last chunk's time plus its duration, e.g. a time of 9000000 and a
            // duration of 1000000 give 10000000; with no chunks it is 0.
            this.durationUs = durationsUs[lastIndex] + timesUs[lastIndex];
        } else {
            this.durationUs = 0;
        }
    }

    @Override
    public final long zza() {
        return this.durationUs;
    }

    @Override
    public final long a(long timeUs) {
        // The index found in timesUs is used directly on offsets, so both arrays need the same
        // length.
        return this.offsets[t72.b(this.timesUs, timeUs, true, true)];
    }

    @Override
    public final boolean c() {
        return true;
    }
}
