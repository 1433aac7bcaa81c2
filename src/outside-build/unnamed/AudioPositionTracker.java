/*
 * Tracks an AudioTrack's playback head as a 64-bit frame count, extending the 32-bit platform
 * counter across wrap-arounds and extrapolating from elapsed time once a stop time is set.
 * setAudioTrack resets all tracking state and must run before getPlaybackHeadPosition reads the
 * track.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

public class AudioPositionTracker {
    public AudioTrack audioTrack;
    public boolean applyPositionOffset;
    public int sampleRate;
    public long lastRawPosition;
    public long wrapCount;
    public long rawPositionOffset;
    public long stopTimestampUs;
    public long stopPlaybackHeadPosition;
    public long endPlaybackHeadPosition;

    public final long getPlaybackHeadPosition() {
        // -9223372036854775807L marks an unset stop time
        if (this.stopTimestampUs != -9223372036854775807L) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long stopTimestampUs = this.stopTimestampUs;
            int sampleRate = this.sampleRate;
            long endPlaybackHeadPosition = this.endPlaybackHeadPosition;
            long stopPlaybackHeadPosition = this.stopPlaybackHeadPosition;
            // Microseconds since the stop, times frames per second, divided by one million gives
            // frames played since then, capped at endPlaybackHeadPosition. Example: 48000 Hz and
            // 500000 us since the stop add 24000 frames.
            return Math.min(endPlaybackHeadPosition, (elapsedRealtime * 1000L - stopTimestampUs) * sampleRate / 1000000L + stopPlaybackHeadPosition);
        }
        int playState = this.audioTrack.getPlayState();
        if (playState == AudioTrack.PLAYSTATE_STOPPED) {
            return 0L;
        }
        // The mask keeps the int counter unsigned, so a raw value of -1 reads as 4294967295.
        long position = this.audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;
        if (this.applyPositionOffset) {
            // A paused track reporting zero continues from the last position seen instead of
            // jumping back to zero.
            if (playState == AudioTrack.PLAYSTATE_PAUSED && position == 0L) {
                this.rawPositionOffset = this.lastRawPosition;
            }
            position += this.rawPositionOffset;
        }
        // The raw position is a 32-bit counter; count wrap-arounds
        if (this.lastRawPosition > position) {
            // Example: last 0xFFFFFFF0 followed by 0x10 raises wrapCount to 1 and returns 0x10
            // plus 2^32.
            this.wrapCount += 1L;
        }
        this.lastRawPosition = position;
        return position + (this.wrapCount << 32);
    }

    public long readTimestampTime() {
        throw new UnsupportedOperationException();
    }

    public long readTimestampPosition() {
        throw new UnsupportedOperationException();
    }

    public void setAudioTrack(AudioTrack audioTrack, boolean applyPositionOffset) {
        this.audioTrack = audioTrack;
        this.applyPositionOffset = applyPositionOffset;
        this.stopTimestampUs = -9223372036854775807L;
        this.lastRawPosition = 0L;
        this.wrapCount = 0L;
        this.rawPositionOffset = 0L;
        if (audioTrack != null) {
            // With a null track the previous sample rate stays in place.
            this.sampleRate = audioTrack.getSampleRate();
        }
    }

    /**
     * Because this returns false, readTimestampTime and readTimestampPosition throw whenever
     * called.
     */
    public boolean hasTimestamp() {
        return false;
    }
}
