/*
 * A Runnable bound to a StatusUpdater. Kind 0 calls updateStatus(5) directly. Any other kind
 * submits a new kind 0 instance to the owner's executor.
 */
package unnamed;

public final class ScheduledRunnable implements Runnable {
    public final StatusUpdater owner;
    public final int kind;

    public ScheduledRunnable(StatusUpdater owner, int kind) {
        this.kind = kind;
        switch (kind) {
            default -> this.owner = owner;
            case 0 -> this.owner = owner;
        }

    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Moves the update onto executors.getExecutor(), so updateStatus runs there rather
            // than on the calling thread.
            default -> this.owner.executors.getExecutor().execute(new ScheduledRunnable(this.owner, 0));
            case 0 -> this.owner.updateStatus(5);
        }
    }
}
