/*
 * Builds an asynchronous codec adapter from a configuration. It creates a MediaCodec from the
 * configured codec name and gives the adapter two HandlerThreads, one for callbacks and one for
 * queueing, each named from the index its thread provider holds. The adapter is then configured
 * with the configuration's media format and surface. If any step throws, the adapter is released
 * if it exists, else the codec if it exists, and the same exception propagates.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

import java.io.IOException;

public final class MediaCodecAdapterFactory implements Callback {
    public final ThreadProvider<HandlerThread> callbackThreadProvider;
    public final ThreadProvider<HandlerThread> queueingThreadProvider;

    public MediaCodecAdapterFactory(int trackType, boolean z) {
        this.callbackThreadProvider = new AsyncThreadProvider(trackType);
        this.queueingThreadProvider = new QueueingThreadProvider(trackType);
    }

    @Override
    public final AsyncCodecAdapter createAdapter(DialogPresenter configuration) throws IOException {
        String name = ((CodecInfo) configuration.codecInfo).name;
        AsyncCodecAdapter adapter = null;
        MediaCodec codec = null;
        try {
            String s = String.valueOf(name);
            // The trace label is "createCodec:" followed by the name, e.g. "createCodec:dec0"; a
            // null name becomes the text "null" through String.valueOf.
            TraceSection.begin(s.length() != 0 ? "createCodec:".concat(s) : new String("createCodec:"));
            codec = MediaCodec.createByCodecName(name);
            String callbackThreadName = AsyncCodecAdapter.threadName(((AsyncThreadProvider) callbackThreadProvider).index, "ExoPlayer:MediaCodecAsyncAdapter:");
            HandlerThread callbackThread = new HandlerThread(callbackThreadName);
            String queueingThreadName = AsyncCodecAdapter.threadName(((QueueingThreadProvider) queueingThreadProvider).index, "ExoPlayer:MediaCodecQueueingThread:");
            HandlerThread queueingThread = new HandlerThread(queueingThreadName);
            // Once this constructor returns, cleanup on failure goes through the adapter, which
            // now holds the codec and both threads; the threads are not started in this method.
            adapter = new AsyncCodecAdapter(codec, callbackThread, queueingThread, false);
            TraceSection.end();
            AsyncCodecAdapter.configure(adapter, (MediaFormat) configuration.mediaFormat, (Surface) configuration.surface);
            return adapter;
        } catch (Exception e) {
            // Release whatever was created before the failure, then rethrow.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }
}
