/*
 * Declares a PCM audio processing stage. A caller configures it with an input format, queues input
 * buffers, reads output, signals end of stream, and can flush or reset it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzlg;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor2 {
    /**
     * A shared, zero-capacity direct buffer in native byte order.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    PcmFormat configure(PcmFormat format) throws zzlg;

    void flush();

    boolean isActive();

    ByteBuffer getOutputBuffer();

    void queueEndOfStream();

    boolean isEnded();

    void queueInput(ByteBuffer byteBuffer);

    void reset();
}
