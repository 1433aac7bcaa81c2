/*
 * A ThreadFactory that names each new thread AdWorker(name) #n, where n counts up from 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final AtomicInteger threadCounter;

    public NamedThreadFactory(String name) {
        this.name = name;
        this.threadCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = this.name;
        // getAndIncrement keeps the numbers unique even when several threads ask for new threads
        // at once; e.g. the name pool gives AdWorker(pool) #1 and then #2.
        int threadNumber = this.threadCounter.getAndIncrement();
        StringBuilder sb = new StringBuilder(name.length() + 23);
        sb.append("AdWorker(");
        sb.append(name);
        sb.append(") #");
        sb.append(threadNumber);
        return new Thread(runnable, sb.toString());
    }
}
