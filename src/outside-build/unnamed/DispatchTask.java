/*
 * Runnable that delivers a named event with its start and end times to the listener of one
 * dispatcher. The constructor that was used fixes the kind of dispatcher and sets mode to match,
 * and run casts target back to that type.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    /**
     * 0 for a TimingEventDispatcher target and 1 for a MediaEventDispatcher target. Each is set
     * only by the matching constructor, so the cast in run always matches.
     */
    public final int mode;

    public final Object target;
    public final String name;
    public final long start;
    public final long end;

    public DispatchTask(TimingEventDispatcher dispatcher, String name, long start, long end) {
        this.mode = 0;
        this.target = dispatcher;
        this.name = name;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TimingEventDispatcher timingDispatcher = (TimingEventDispatcher) this.target;
                String timingName = this.name;
                long timingStart = this.start;
                long timingEnd = this.end;
                // The listener is read when the task runs, not when it is built.
                timingDispatcher.listener.onTimedEvent(timingName, timingStart, timingEnd);
                return;
            default:
                MediaEventDispatcher mediaDispatcher = (MediaEventDispatcher) this.target;
                String mediaName = this.name;
                long mediaStart = this.start;
                long mediaEnd = this.end;
                mediaDispatcher.listener.onTimedEvent(mediaName, mediaStart, mediaEnd);
                return;
        }
    }

    public DispatchTask(MediaEventDispatcher dispatcher, String name, long start, long end) {
        this.mode = 1;
        this.target = dispatcher;
        this.name = name;
        this.start = start;
        this.end = end;
    }
}
