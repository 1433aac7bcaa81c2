/*
 * Ties an AudioOutput to a stream event callback and to a Handler created on the constructing
 * thread.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

public final class AudioTrackCallbackHolder {

    public final Handler handler;
    public final AudioTrack.StreamEventCallback streamEventCallback;
    public final AudioOutput owner;

    public AudioTrackCallbackHolder(AudioOutput owner) {
        this.owner = owner;
        // The no-argument Handler binds to the calling thread's Looper, so this constructor must
        // run on a thread that has one.
        this.handler = new Handler();
        this.streamEventCallback = new StreamEventCallbackImpl(this, owner);
    }

}
