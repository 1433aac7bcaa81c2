/*
 * Runs as a long-lived worker for the yj4 scheduler. It first acquires scheduler.j, then drains
 * its task queue, waiting up to 30 seconds on waitLock whenever the queue is empty, and exits once
 * a wait ends with the queue still empty. terminate releases scheduler.j, wakes threads waiting on
 * scheduler.i and clears whichever of the scheduler's c or d slots points to this thread, all
 * under scheduler.i's lock. Interrupts are logged through logInterrupt and never stop the thread.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class DispatchThread extends Thread
{
    public final yj4 scheduler;
    public final BlockingQueue<ui4<?>> taskQueue;
    public final Object waitLock;
    
    /**
     * Guards terminate so scheduler.j is released and the slot cleared at most once, even though
     * run can call terminate twice.
     */
    public boolean terminated;
    
    public DispatchThread(final yj4 scheduler, final String name, final BlockingQueue queue) {
        super();
        this.scheduler = scheduler;
        this.terminated = false;
        Objects.requireNonNull(queue, "null reference");
        this.waitLock = new Object();
        this.taskQueue = queue;
        this.setName(name);
    }
    
    public final void terminate() {
        synchronized (scheduler.i) {
            if (!this.terminated) {
                scheduler.j.release();
                scheduler.i.notifyAll();
                if (this == this.scheduler.c) {
                    this.scheduler.c = null;
                }
                else if (this == this.scheduler.d) {
                    this.scheduler.d = null;
                }
                else {
                    this.scheduler.a.c().f.a("Current scheduler thread is neither worker nor network");
                }
                this.terminated = true;
            }
        }
    }
    
    public final void logInterrupt(final InterruptedException e) {
        scheduler.a.c().i.b(String.valueOf(this.getName()).concat(" was interrupted"), e);
    }
    
    @Override
    public final void run() {
        int acquired = 0;
        // An interrupted acquire is logged and retried, so the loop ends only after an acquire
        // succeeds.
        while (acquired == 0) {
            try {
                scheduler.j.acquire();
                acquired = 1;
            }
            catch (InterruptedException ex) {
                this.logInterrupt(ex);
            }
        }
        try {
            // Captured once, before any task changes the priority, so tasks whose q is true can
            // restore it.
            final int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                final ui4<?> task = this.taskQueue.poll();
                if (task != null) {
                    // Tasks with q false run at background priority; tasks with q true run at the
                    // thread's starting priority.
                    android.os.Process.setThreadPriority(true != task.q ? android.os.Process.THREAD_PRIORITY_BACKGROUND : threadPriority);
                    task.run();
                    continue;
                }
                synchronized (this.waitLock) {
                    // Rechecked after taking waitLock, so the thread waits only if the queue is
                    // still empty at that point.
                    if (this.taskQueue.peek() == null) {
                        Objects.requireNonNull(this.scheduler);
                        try {
                            this.waitLock.wait(30000L);
                        }
                        catch (InterruptedException ex2) {
                            this.logInterrupt(ex2);
                        }
                    }
                }
                synchronized (this.scheduler.i) {
                    // Checked again under scheduler.i, the lock terminate takes. If the queue is
                    // still empty the thread exits whether or not r approves the early terminate,
                    // because the finally block calls terminate anyway.
                    if (this.taskQueue.peek() == null) {
                        if (this.scheduler.a.g.r(null, ut3.o0)) {
                            this.terminate();
                        }
                        return;
                    }
                }
            }
        }
        finally {
            this.terminate();
        }
    }
}
