/*
 * Declares what a media renderer exposes: queries about its stream and state, and enabling with
 * track formats, a sample stream and time offsets. It also covers rendering at a given position,
 * replacing the stream, handling messages, setting the mode, and start, stop, disable and reset.
 * Several of these calls can throw zzaos.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaos;

public interface MediaRenderer {
    boolean hasReadStreamToEnd();

    boolean hasStream();

    boolean isEnded();

    boolean isReady();

    void disable();

    void enable(RendererConfig configuration, TrackFormat[] formats, MediaSampleStream stream, long positionUs, boolean joining, long offsetUs) throws zzaos;

    int getCapabilities();

    PlaybackClock getMediaClock();

    MediaSampleStream getStream();

    StreamDataSource getStreamDataSource();

    int getTrackType();

    void handleMessage(int messageType, Object message) throws zzaos;

    void maybeThrowStreamError();

    void render(long positionUs, long elapsedRealtimeUs) throws zzaos;

    void replaceStream(TrackFormat[] formats, MediaSampleStream stream, long offsetUs);

    void reset();

    void setMode(int mode);

    void setStreamStart(long offsetUs) throws zzaos;

    void start();

    void stop();
}
