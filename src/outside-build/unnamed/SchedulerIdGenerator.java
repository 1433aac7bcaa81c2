/*
 * Hands out integer job-scheduler ids from a counter stored under a key in WorkDatabase, held
 * within a range the caller gives.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class SchedulerIdGenerator {

    public final WorkDatabase database;

    public SchedulerIdGenerator(WorkDatabase database) {
        this.database = database;
    }

    public int nextJobSchedulerId(int minId, int maxId) {
        int result;
        // Locks on the class, so every instance in the process shares one lock when reading and
        // advancing the counter.
        synchronized (SchedulerIdGenerator.class) {
            int id = nextIdForKey("next_job_scheduler_id");
            if (id >= minId && id <= maxId) {
                result = id;
            } else {
                // An out-of-range id returns minId and restarts the counter at minId+1. For
                // example, range 0 to 100 with 101 read gives 0 and stores 1.
                result = minId;
                ((KeyValueDaoImpl) this.database.n()).insert(new KeyValueEntry("next_job_scheduler_id", minId + 1));
            }
        }
        return result;
    }

    public final int nextIdForKey(String key) {
        int nextIndex;
        this.database.c();
        int storedId;
        try {
            Long stored = ((KeyValueDaoImpl) this.database.n()).getLongValue(key);
            if (stored != null) {
                storedId = stored.intValue();
            } else {
                storedId = 0;
            }
            // Stores the value read plus 1, wrapping MAX_VALUE to 0, and returns the value read. A
            // missing key counts as 0, so the first call returns 0 and stores 1.
            if (storedId != Integer.MAX_VALUE) {
                nextIndex = storedId + 1;
            } else
                nextIndex = 0;
            ((KeyValueDaoImpl) this.database.n()).insert(new KeyValueEntry(key, nextIndex));
            this.database.l();
        } finally {
            // Runs even when the read or the write throws.
            this.database.g();
        }
        return storedId;
    }
}
