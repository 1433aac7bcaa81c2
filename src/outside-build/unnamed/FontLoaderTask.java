/*
 * Runs one of two jobs on the loader object, chosen by mode. Mode 0 fetches a font, builds a
 * Typeface from it and memory-maps the font file, then reads metadata from that buffer into a new
 * androidx.emoji2.text.f. The result is passed to b on the object in the loader's h field; if any
 * step throws, the throwable goes to a on that object instead. On both paths loader.b() runs
 * afterwards, and any other mode only calls loader.c().
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FontLoaderTask implements Runnable {
    public final androidx.emoji2.text.e.b loader;
    public final int mode;

    public FontLoaderTask(androidx.emoji2.text.e.b loader, int mode) {
        this.mode = mode;
        this.loader = loader;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                androidx.emoji2.text.e.b metadataLoader = this.loader;
                synchronized (metadataLoader.d) {
                    // Does nothing when h is null at the start; this check synchronizes on d, as
                    // both later handoffs do.
                    if (metadataLoader.h == null) {
                        return;
                    }
                }
                try {
                    FontFetchResult fontResult = metadataLoader.d();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (metadataLoader.d) {
                        }
                    }
                    // A result code other than 0 is thrown, so it reaches h as a throwable through
                    // the catch block.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.f metadataRepo;
                    try {
                        int traceMarker = TraceSupport.marker;
                        // The two trace sections are nested, and each is closed in its own
                        // finally, so an exception still ends both.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.e.a helper = metadataLoader.c;
                        Context context = metadataLoader.a;
                        Objects.requireNonNull(helper);
                        Typeface typeface = TypefaceHelper.IMPL.createFromFontInfo(context, null, new FontFetchResult[]{fontResult}, 0);
                        ByteBuffer buffer = FontFiles.mmap(metadataLoader.a, null, fontResult.uri);
                        // A null buffer or typeface becomes an exception and is reported like any
                        // other failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new androidx.emoji2.text.f(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (metadataLoader.d) {
                        // h is read again here and may be null, in which case the result is
                        // dropped.
                        androidx.emoji2.text.b.h callback = metadataLoader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    metadataLoader.b();
                } catch (Throwable th) {
                    synchronized (metadataLoader.d) {
                        androidx.emoji2.text.b.h callback = metadataLoader.h;
                        if (callback != null) {
                            callback.a(th);
                        }
                    }
                    metadataLoader.b();
                }
                return;
            }
            default:
                this.loader.c();
                return;
        }
    }
}
