/*
 * Sniffs and reads a stream of sync frames. f skips any leading ID3 tags, then needs four
 * consecutive frame headers spaced by their own frame sizes within 8192 bytes of the tag end. c
 * reads up to 2786 bytes per call into one reusable buffer and hands them to the sample reader; i
 * connects that reader to the output first, and g clears outputStarted so reading restarts
 * cleanly.
 */
package unnamed;

public final class Ac3Extractor implements bq5 {


    public final ss1 sampleReader;
    public final n72 buffer;
    public boolean outputStarted;

    public Ac3Extractor() {
        this.sampleReader = new ss1(null);
        this.buffer = new n72(2786, 1);
    }

    @Override
    public final int c(cq5 input, b22 seekPosition) {
        // A -1 count is end of stream and is returned as is; any other count returns 0, asking to
        // be called again.
        int bytesRead = input.a(this.buffer.b, 0, 2786);
        if (bytesRead == -1) {
            return -1;
        } else {
            this.buffer.f(0);
            this.buffer.e(bytesRead);
            // The reader's start call happens once before the first data and again after each g.
            if (!this.outputStarted) {
                this.sampleReader.e(0L, 4);
                this.outputStarted = true;
            }

            this.sampleReader.a(this.buffer);
            return 0;
        }
    }

    @Override
    public final boolean f(cq5 input) {
        n72 scratch = new n72(10, 1);
        int startPosition = 0;

        while (true) {
            byte[] scratchData = scratch.b;
            xp5 peekInput = (xp5) input;
            peekInput.p(scratchData, 0, 10, false);
            scratch.f(0);
            // 4801587 is the "ID3" tag marker
            if (scratch.u() != 4801587) {
                input.i();
                peekInput.j(startPosition, false);
                int headerPosition = startPosition;
                int validFrameCount = 0;

                while (true) {
                    peekInput.p(scratch.b, 0, 6, false);
                    scratch.f(0);
                    // On a mismatch the candidate start slides one byte forward and the frame
                    // count restarts, so only headers at exact frame spacing reach four.
                    if (scratch.y() != 2935) {
                        input.i();
                        ++headerPosition;
                        // The scan gives up once 8192 positions past the end of the last ID3 tag
                        // have been tried.
                        if (headerPosition - startPosition < 8192) {
                            peekInput.j(headerPosition, false);
                            validFrameCount = 0;
                            continue;
                        }

                        return false;
                    }

                    ++validFrameCount;
                    if (validFrameCount >= 4) {
                        return true;
                    }

                    // frame size in bytes, taken from the sync frame header
                    byte[] headerData = scratch.b;
                    int frameSize;
                    if (headerData.length < 6) {
                        frameSize = -1;
                    } else if ((headerData[5] & 0xf8) >> 3 > 10) {
                        // Example: low three bits of byte 2 equal to 1 and byte 3 equal to 0x10
                        // give (256 | 16) + 1 = 273 words, so frameSize is 546 bytes.
                        int words = ((headerData[2] & 7) << 8 | headerData[3] & 0xff) + 1;
                        frameSize = words + words;
                    } else {
                        byte sizeCode = headerData[4];
                        frameSize = cp5.a((sizeCode & 0xc0) >> 6, sizeCode & 0x3f);
                    }
                    if (frameSize == -1) {
                        return false;
                    }

                    // Six header bytes were already fetched, so skipping frameSize - 6 lands on
                    // the next frame's first byte.
                    peekInput.j(frameSize - 6, false);
                }
            }

            scratch.g(3);
            int tagSize = scratch.r();
            // Example: tagSize 500 moves startPosition by 510, the ten extra bytes being the tag
            // header fetched at the loop top.
            startPosition += tagSize + 10;
            peekInput.j(tagSize, false);
        }
    }

    @Override
    public final void g(long position, long timeUs) {
        this.outputStarted = false;
        this.sampleReader.b();
    }

    @Override
    public final void i(dq5 output) {
        this.sampleReader.d(output, new r91(Integer.MIN_VALUE, 0, 1));
        output.y();
        output.j(new oq5(-9223372036854775807L, 0L));
    }


}
