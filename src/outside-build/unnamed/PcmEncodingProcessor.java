/*
 * Converts 8-, 24- and 32-bit PCM to 16-bit samples and reports itself inactive for 16-bit or
 * unconfigured input. configure records the format and must come before queueInput, which throws
 * IllegalStateException otherwise. Each queueInput consumes the whole input into one reusable
 * buffer that becomes the output. getOutput hands that output over once and leaves EMPTY_BUFFER,
 * so isEnded becomes true after queueEndOfStream and a final drain. reset returns to the
 * constructor's unconfigured state.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzapu;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PcmEncodingProcessor implements AudioProcessor {
    public boolean endOfStreamQueued;
    public ByteBuffer buffer;
    public ByteBuffer output;
    public int channelCount;
    public int sampleRate;
    public int encoding;

    public PcmEncodingProcessor() {
        ByteBuffer byteBuffer = EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.output = byteBuffer;
        // Rate and count of -1 with encoding 0 mark the unconfigured state, which isActive treats
        // as inactive.
        this.sampleRate = -1;
        this.channelCount = -1;
        this.encoding = 0;
    }

    @Override
    public final int getChannelCount()
    {
        return channelCount;
    }

    @Override
    public final int getOutputChannelCount()
    {
        return channelCount;
    }

    @Override
    public final boolean configure(int newSampleRate, int newChannelCount, int newEncoding) throws zzapu
    {
        // accepted encodings: 16-bit (2), 8-bit (3), 24-bit (MIN_VALUE), 32-bit (0x40000000)
        if (newEncoding != 3 && newEncoding != 2 && newEncoding != Integer.MIN_VALUE && newEncoding != 1073741824)
        {
            throw new zzapu(newSampleRate, newChannelCount, newEncoding);
        }
        // An unchanged format returns false, keeping the buffer and telling the caller nothing
        // needs reconfiguring.
        if (sampleRate == newSampleRate && channelCount == newChannelCount && encoding == newEncoding)
        {
            return false;
        }
        sampleRate = newSampleRate;
        channelCount = newChannelCount;
        encoding = newEncoding;
        // 16-bit input needs no conversion, so the scratch buffer is dropped.
        if (encoding == 2)
        {
            buffer = EMPTY_BUFFER;
        }
        return true;
    }

    @Override
    public final ByteBuffer getOutput()
    {
        ByteBuffer byteBuffer = output;
        output = EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final boolean isActive()
    {
        int i = encoding;
        boolean flag;
        if (i != 0 && i != 2)
        {
            flag = true;
        }
        else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void queueInput(ByteBuffer input)
    {
        int position = input.position();
        int limit = input.limit();
        int length = limit - position;
        int outputSize;
        // Example: 9 bytes of 24-bit data are 3 samples and give 6 output bytes; 4 bytes of 8-bit
        // data give 8; 8 bytes of 32-bit data give 4.
        switch (encoding)
        {
            case Integer.MIN_VALUE:
                int sampleCount = length / 3;
                outputSize = sampleCount + sampleCount;
                break;
            case 3:
                outputSize = length + length;
                break;
            case 1073741824:
                outputSize = length / 2;
                break;
            default:
                throw new IllegalStateException();
        }

        // The buffer is reused when it is large enough. Because output points to this same buffer,
        // the previous output must be consumed before the next call.
        if (buffer.capacity() < outputSize)
        {
            buffer = ByteBuffer.allocateDirect(outputSize)
                    .order(ByteOrder.nativeOrder());
        }
        else
        {
            buffer.clear();
        }
        // convert each sample to 16-bit little-endian output
        switch (encoding)
        {
            case Integer.MIN_VALUE:
                // Keeps bytes 1 and 2 of each 3-byte group and drops byte 0.
                for (; position < limit; position += 3)
                {
                    buffer.put(input.get(position + 1));
                    buffer.put(input.get(position + 2));
                }
                break;
            case 3:
                for (; position < limit; position++)
                {
                    buffer.put((byte) 0);
                    // Makes the unsigned 8-bit value the signed high byte, with a zero low byte:
                    // 0x80 becomes 0, 0xFF becomes 127 and 0x00 becomes -128.
                    buffer.put((byte) ((input.get(position) & 0xff) - 128));
                }
                break;
            case 1073741824:
                // Keeps the last two bytes of each 4-byte group.
                for (; position < limit; position += 4)
                {
                    buffer.put(input.get(position + 2));
                    buffer.put(input.get(position + 3));
                }
                break;
            default:
                throw new IllegalStateException();
        }
        // Marks the whole input as consumed.
        input.position(input.limit());
        // Flipping makes the written bytes readable from position 0.
        buffer.flip();
        this.output = buffer;
    }

    @Override
    public final void queueEndOfStream()
    {
        endOfStreamQueued = true;
    }

    @Override
    public final void flush()
    {
        // Pending output is discarded, but the format and scratch buffer are kept.
        output = EMPTY_BUFFER;
        endOfStreamQueued = false;
    }

    @Override
    public final boolean isEnded()
    {
        boolean flag;
        // True only once end of stream is queued and getOutput has drained the last buffer.
        if (endOfStreamQueued && output == EMPTY_BUFFER)
        {
            flag = true;
        }
        else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void reset()
    {
        flush();
        buffer = EMPTY_BUFFER;
        sampleRate = -1;
        channelCount = -1;
        encoding = 0;
    }
}
