/*
 * Combines several playback sources into one and sends each call to every child. prepare stores
 * the listener and prepares each child with its own ChildSourceListener built with this adapter
 * and the child's index. createPart asks every child for a part with the same index and allocator
 * and bundles them into a CompositePart. releasePart unpacks that bundle slot by slot, and release
 * and throwPendingError also walk every child.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaur;

import java.util.ArrayList;
import java.util.Arrays;

public final class CompositeAdapter implements PlaybackSource {
    public final PlaybackSource[] sources;
    public final ArrayList<PlaybackSource> pendingSources;
    public final TimelineWindow window;
    public PlaybackSourceListener listener;
    public int periodCount;
    public SourceTimeline primaryTimeline;
    public zzaur pendingError;

    public CompositeAdapter(PlaybackSource... sources) {
        this.sources = sources;
        // A separate list starts with all children, so removing entries from it leaves the sources
        // array unchanged.
        this.pendingSources = new ArrayList<>(Arrays.asList(sources));
        TimelineWindow timelineWindow = new TimelineWindow(0);
        this.window = timelineWindow;
        this.periodCount = -1;
    }

    @Override
    public final void prepare(PlaybackHost host, boolean isTopLevelSource, PlaybackSourceListener listener) {
        this.listener = listener;
        // Each child's listener is built with index i, which ties later callbacks to that child's
        // slot.
        for (int i = 0; i < this.sources.length; i++) {
            // Children are always prepared with false, whatever isTopLevelSource is.
            this.sources[i].prepare(host, false, new ChildSourceListener(this, i));
        }
    }

    @Override
    public final void releasePart(PlaybackPart part) {
        CompositePart compositePart = (CompositePart) part;
        // The part must come from this adapter's createPart: parts[i] lines up with sources[i],
        // and any other part fails the cast.
        for (int i = 0; i < this.sources.length; i++) {
             this.sources[i].releasePart(compositePart.parts[i]);
        }
    }

    @Override
    public final PlaybackPart createPart(int index, BufferAllocator allocator) {
        PlaybackPart[] parts = new PlaybackPart[this.sources.length];
        for (int i = 0; i < parts.length; i++) {
            // Parts are created in child order, so parts[i] always belongs to sources[i].
            parts[i] = this.sources[i].createPart(index, allocator);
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
        // A stored pendingError is thrown before any child is asked. Otherwise the first child
        // that throws stops the loop, and any throwable, checked or not, is rethrown unwrapped
        // through sneakyThrow.
        try {
            zzaur pendingError = this.pendingError;
            if (pendingError != null) {
                throw pendingError;
            }
            for (PlaybackSource source : this.sources) {
                source.throwPendingError();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
