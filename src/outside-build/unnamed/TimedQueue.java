/*
 * Queue of timestamped entries: before size and poll answer, every entry at least maxAgeMs old by
 * the app clock is dropped from the head. Polls and evictions are counted in stats.
 */
package unnamed;

import java.util.LinkedList;

public final class TimedQueue {
    public final LinkedList<TimedEntry<?, ?>> queue;
    public final int maxSize;
    public final int maxAgeMs;
    public final ThrottleState stats;

    public TimedQueue(int maxSize, int maxAgeMs) {
        this.queue = new LinkedList<>();
        this.maxSize = maxSize;
        this.maxAgeMs = maxAgeMs;
        this.stats = new ThrottleState();
    }

    public final int size() {
        evictExpired();
        return queue.size();
    }

    public final TimedEntry<?, ?> poll() {
        stats.lastTime = AppContainer.instance.clock.now();
        stats.attempts++;
        evictExpired();

        if (queue.isEmpty()) {
            return null;
        }

        final TimedEntry<?, ?> timedEntry = queue.remove();
        if (timedEntry != null) {
            stats.errors++;
            stats.buffer.exhausted = true;
        }
        return timedEntry;
    }

    public final void evictExpired() {
        while (!queue.isEmpty()) {
            final TimedEntry<?, ?> expired = queue.getFirst();
            // Example: with maxAgeMs 5000 at time 12000, an entry stamped 6000 (age 6000) is
            // dropped, and the loop stops at one stamped 8000; entries behind the first young one
            // are not checked.
            if (AppContainer.instance.clock.now() - expired.timestamp < maxAgeMs) {
                return;
            }
            stats.retries++;
            stats.buffer.evicted++;
            queue.remove();
        }
    }
}
