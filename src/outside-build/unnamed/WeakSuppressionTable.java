/*
 * Records suppressed exceptions outside the Throwable itself. a refuses self-suppression and
 * clears stale entries, then finds or creates the throwable's list and appends the exception.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link id5} that keeps suppressed exception lists in a map keyed by
 * references to the throwable, purging entries whose references were enqueued.
 *
 */
public final class WeakSuppressionTable extends id5 {
    public final l5 weakTable =
                            new l5();

    @Override
    public final void a(Throwable throwable, Throwable exception) {
        if (exception == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", exception);
        }
        l5 pair = weakTable;
        ReferenceQueue referenceQueue = (ReferenceQueue) pair.q;
        // Removes each polled reference from the map until the queue is empty.
        while (true) {
            Reference reference = referenceQueue.poll();
            if (reference == null) {
                break;
            }
            ((ConcurrentHashMap) pair.p).remove(reference);
            referenceQueue = (ReferenceQueue) pair.q;
        }
        // This lookup key is not registered with the queue; only the key that is actually stored
        // gets pair.q.
        final if5 lookupKey = new if5(throwable, null);
        List suppressedExceptionsList = (List) ((ConcurrentHashMap) pair.p).get(lookupKey);
        if (suppressedExceptionsList == null) {
            List vector = new Vector(2);
            // putIfAbsent settles concurrent first calls for one throwable. If another thread
            // stored a list first, that list is returned and used, so both exceptions land in the
            // same list.
            suppressedExceptionsList =
                    (List) ((ConcurrentHashMap) pair.p).putIfAbsent(new if5(throwable, (ReferenceQueue) pair.q), vector);
            if (suppressedExceptionsList == null) {
                suppressedExceptionsList = vector;
            }
        }
        suppressedExceptionsList.add(exception);
    }
}
