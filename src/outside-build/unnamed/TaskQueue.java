/*
 * Contract for a task queue: enqueue tasks, report whether it is active, and remove tasks by tag.
 */
package unnamed;

public interface TaskQueue {
    void enqueue(QueuedTask... tasks);

    boolean isActive();

    void removeByTag(String tag);
}
