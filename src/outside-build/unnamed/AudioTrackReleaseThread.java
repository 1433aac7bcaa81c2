/*
 * Flushes and releases an audio track on its own named thread, then calls open on the sink's field
 * e in a finally block, so that call still happens when flush or release throws.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackReleaseThread extends Thread {
    public final AudioTrack audioTrack;
    public final rc5 audioSink;

    public AudioTrackReleaseThread(rc5 audioSink, AudioTrack audioTrack) {
        super("ExoPlayer:AudioTrackReleaseThread");
        this.audioSink = audioSink;
        this.audioTrack = audioTrack;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            this.audioTrack.flush();
            this.audioTrack.release();
        } finally {
            this.audioSink.e.open();
        }
    }
}
