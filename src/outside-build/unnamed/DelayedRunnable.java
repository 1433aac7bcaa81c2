/*
 * A ScheduledTask that carries one of two targets and dispatches on kind, which each constructor
 * fixes: 0 for a TimeTracker, 1 for an UploadScheduler. execute casts target back to the type that
 * constructor stored.
 */
package unnamed;

public final class DelayedRunnable extends ScheduledTask {

    public final int kind;
    public final Object target;

    @Override
    public final void execute() {
        // Any kind other than 0 takes the upload branch, so a new kind needs its own case.
        switch (kind) {
            case 0:
                TimeTracker tracker = (TimeTracker) target;
                ((TrackerOwner) tracker.owner).prepare();
                // The clock is read separately for update and for recordTime, so the two times can
                // differ.
                tracker.update(false, false, ((TrackerOwner) tracker.owner).runtime.clock.now());
                ((TrackerOwner) tracker.owner).runtime.state().recordTime(((TrackerOwner) tracker.owner).runtime.clock.now());
                return;
            default:
                ((UploadScheduler) target).checkReady();
                ((UploadScheduler) target).runtime.logger().verbose.log("Starting upload from DelayedRunnable");
                ((UploadScheduler) target).uploader.start();
                break;
        }
    }

    public DelayedRunnable(TimeTracker tracker, TaskHost host) {
        super(host);
        kind = 0;
        target = tracker;
    }

    public DelayedRunnable(UploadScheduler scheduler, TaskHost host) {
        super(host);
        kind = 1;
        target = scheduler;
    }
}
