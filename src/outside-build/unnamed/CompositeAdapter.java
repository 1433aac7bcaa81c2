package unnamed;

import com.google.android.gms.internal.ads.zzaur;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Combines several child sources. Every call is passed on to each child in array order.
 */
public final class CompositeAdapter implements PlaybackSource {
    public final PlaybackSource[] sources;
    public final ArrayList<PlaybackSource> ad;
    public final TimelineWindow window;
    public PlaybackSourceListener failure;
    public int appInBackground;
    public SourceTimeline context;
    public zzaur pendingError;

    public CompositeAdapter(PlaybackSource... sources) {
        this.sources = sources;
        this.ad = new ArrayList<>(Arrays.asList(sources));
        TimelineWindow timelineWindow = new TimelineWindow(0);
        this.window = timelineWindow;
        this.appInBackground = -1;
    }

    @Override
    public final void prepare(PlaybackHost host, boolean z, PlaybackSourceListener listener) {
        // Stored before any child is prepared, so it is already set when a child's
        // ChildSourceListener, tagged with index i, reports back.
        this.failure = listener;
        for (int i = 0; i < this.sources.length; i++) {
            // Children are always prepared with false, whatever z is.
            this.sources[i].prepare(host, false, new ChildSourceListener(this, i));
        }
    }

    @Override
    public final void releasePart(PlaybackPart part) {
        // The part must come from createPart here: parts[i] belongs to sources[i].
        CompositePart compositePart = (CompositePart) part;
        for (int i = 0; i < this.sources.length; i++) {
             this.sources[i].releasePart(compositePart.parts[i]);
        }
    }

    @Override
    public final PlaybackPart createPart(int i, BufferAllocator allocator) {
        PlaybackPart[] parts = new PlaybackPart[this.sources.length];
        for (int i2 = 0; i2 < parts.length; i2++) {
            // Every child gets the same index and allocator.
            parts[i2] = this.sources[i2].createPart(i, allocator);
        }
        return new CompositePart(parts);
    }

    @Override
    public final void release() {
        PlaybackSource[] sources = this.sources;
        int i;
        for (i = 0; i < sources.length; i = i + 1) {
             sources[i].release();
        }
    }

    @Override
    public final void throwPendingError() {
        try {
            zzaur pendingError = this.pendingError;
            if (pendingError != null) {
                // A recorded error takes priority; children are not checked then.
                throw pendingError;
            }
            for (PlaybackSource source : this.sources) {
                source.throwPendingError();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only satisfies Java's
            // return rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
