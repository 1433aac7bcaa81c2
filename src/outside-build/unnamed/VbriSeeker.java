/*
 * Maps between playback time and byte offset in a stream using a table of 100 entries, each a byte
 * position scaled to 256 units of the data size. getSeekPoints turns a time into an offset and
 * getTimeUs turns an offset back into a time, both interpolating linearly between neighbouring
 * entries. Without a table the stream is not seekable and every time maps to the start of the data
 * after the header.
 */
package unnamed;

public final class VbriSeeker implements PositionSeeker {
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;
    public final int headerSize;
    /**
     * Entry i is the scaled position at i percent of the duration; index 99 is followed by the
     * implied end value 256.
     */
    public final long[] timeToBytes;
    public final long dataEnd;

    @Override
    public boolean isSeekable() {
        return this.timeToBytes != null;
    }

    @Override
    public long getDataEnd() {
        return this.dataEnd;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    public VbriSeeker(long dataStart, int headerSize, long durationUs, long dataSize, long[] timeToBytes) {
        this.dataStart = dataStart;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        this.timeToBytes = timeToBytes;
        this.dataSize = dataSize;
        // A data size of -1 means the size is unknown, and the end is then also -1.
        this.dataEnd = dataSize != -1L ? dataStart + dataSize : -1L;
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        if (!this.isSeekable()) {
            // Not seekable: both seek points are time 0 at the first byte after the header.
            SeekPosition startPosition = new SeekPosition(0L, this.dataStart + (long)this.headerSize);
            return new SeekPointPair(startPosition, startPosition);
        }
        timeUs = MediaUtil.constrainValue(timeUs, 0L, this.durationUs);
        double percent = (double)timeUs * 100.0 / (double)this.durationUs;
        double scaledPosition = 0.0;
        if (percent <= 0.0) {
            scaledPosition = 0.0;
        } else if (percent >= 100.0) {
            scaledPosition = 256.0;
        } else {
            int index = (int)percent;
            long[] table = this.timeToBytes;
            com.google.android.gms.internal.ads.w.d(table);
            double before = table[index];
            double after = index == 99 ? 256.0 : (double)table[index + 1];
            // Worked example: duration 10,000,000 us and time 2,550,000 us give percent 25.5; with
            // table[25]=60 and table[26]=64 the scaled position is 60 + 4 * 0.5 = 62.
            scaledPosition = before + (after - before) * (percent - (double)index);
        }
        // Continuing: 62 / 256 of a 25,600-byte data size is offset 6,200, kept between the header
        // size and the last data byte before adding dataStart.
        long position = Math.round(scaledPosition / 256.0 * (double)this.dataSize);
        long clampedPosition = MediaUtil.constrainValue(position, this.headerSize, this.dataSize + -1L);
        SeekPosition seekPosition = new SeekPosition(timeUs, this.dataStart + clampedPosition);
        return new SeekPointPair(seekPosition, seekPosition);
    }

    @Override
    public long getTimeUs(long position) {
        long offset = position - this.dataStart;
        // Offsets inside or before the header map to time 0.
        if (!this.isSeekable() || offset <= (long)this.headerSize) {
            return 0L;
        }
        long[] table = this.timeToBytes;
        com.google.android.gms.internal.ads.w.d(table);
        double scaledPosition = (double)offset * 256.0 / (double)this.dataSize;
        // Picks the last table entry not above the scaled position, giving the percent segment
        // that holds the offset.
        int index = MediaUtil.binarySearchFloor(table, (long)scaledPosition, true, true);
        long scaledTimeBefore = (long)index * this.durationUs;
        long timeBefore = scaledTimeBefore / 100L;
        long positionBefore = table[index];
        long scaledTimeAfter = (long)(index + 1) * this.durationUs;
        long timeAfter = scaledTimeAfter / 100L;
        long positionAfter = index == 99 ? 256L : table[index + 1];
        // Equal neighbouring entries would divide by zero, so such a segment maps to its start
        // time.
        double fraction = positionBefore == positionAfter ? 0.0 : (scaledPosition - (double)positionBefore) / (double)(positionAfter - positionBefore);
        // Worked example: offset 6,200 of 25,600 bytes scales to 62, falls between table[25]=60
        // and table[26]=64, so fraction 0.5 gives 2,500,000 + 50,000 = 2,550,000 us.
        return timeBefore + Math.round(fraction * (double)(timeAfter - timeBefore));
    }
}
