/*
 * Moves upstream events onto a worker so the downstream sees them on that worker's thread, one at
 * a time. onNext, onError and onComplete only enqueue or record state and call schedule; run then
 * drains either the queue (drainNormal) or, when the downstream fused with this observer, just
 * signals it (drainFused). An inherited atomic counter counts pending drain requests: only the
 * call that raises it from 0 schedules a run, and the drain subtracts what it handled and loops
 * until the count reaches 0. onSubscribe must run first because it creates or adopts the queue
 * that every other method uses.
 */
package unnamed;

import io.reactivex.exceptions.ProtocolViolationException;

public final class ScheduledObserver<T>
extends IntQueueDisposable<T>
implements EventObserver<T>,
Runnable {
    public final EventObserver<? super T> downstream;
    public final boolean delayError;
    public final int bufferSize;
    public ItemQueue<T> queue;
    public int sourceMode;
    public Cancelable upstream;
    public boolean outputFused;
    public Throwable error;
    public volatile boolean cancelled;
    public final TaskScheduler.Worker worker;
    public volatile boolean done;

    public ScheduledObserver(EventObserver<? super T> downstream, TaskScheduler.Worker worker, boolean delayError, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void run() {
        if (this.outputFused) {
            this.drainFused();
        } else {
            this.drainNormal();
        }
    }

    @Override
    public void onNext(T value) {
        if (this.done) {
            return;
        }
        if (this.sourceMode != 2) {
            this.queue.offer(value);
        }
        // The counter is bumped even in the fused-source branch, so a running drain learns new
        // items exist.
        this.schedule();
    }

    /**
     * Worked example: counter 0, onNext makes it 1 and schedules; a second onNext during the drain
     * makes it 2 without scheduling, and the drain's addAndGet(-1) leaves 1, so it loops once more
     * before reaching 0.
     */
    public void schedule() {
        if (this.getAndIncrement() == 0) {
            this.worker.schedule(this);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.schedule();
    }

    /**
     * With delayError, termination waits until the queue is empty and then reports the stored
     * error or completion; without it, a stored error ends the stream at once and drops queued
     * items, while plain completion still waits for an empty queue.
     */
    public boolean checkTerminated(boolean done, boolean empty, EventObserver<? super T> observer) {
        // After cancellation nothing more is signalled; the queue is only cleared.
        if (this.cancelled) {
            this.queue.clear();
            return true;
        }
        if (done) {
            Throwable throwable = this.error;
            if (this.delayError) {
                if (empty) {
                    this.cancelled = true;
                    if (throwable != null) {
                        observer.onError(throwable);
                    } else {
                        observer.onComplete();
                    }
                    this.worker.dispose();
                    return true;
                }
            } else if (throwable != null) {
                this.cancelled = true;
                this.queue.clear();
                observer.onError(throwable);
                this.worker.dispose();
                return true;
            }
            if (empty) {
                this.cancelled = true;
                observer.onComplete();
                this.worker.dispose();
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        // The queue is only cleared here when no drain is running; otherwise the running drain
        // clears it through checkTerminated.
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.dispose();
            this.worker.dispose();
            if (this.getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    void drainNormal() {
        int missed = 1;
        ItemQueue<T> queue = this.queue;
        EventObserver<? super T> observer = this.downstream;
        while (!this.checkTerminated(this.done, queue.isEmpty(), observer)) {
            while (true) {
                // done is read before polling so that a done flag paired with an empty poll means
                // nothing arrived after it.
                boolean done = this.done;
                T item;
                boolean empty;
                try {
                    item = queue.poll();
                    empty = item == null;
                }
                catch (Throwable throwable) {
                    // A failing poll cancels the stream, disposes upstream and the worker, and
                    // reports the exception downstream as the final signal.
                    ErrorUtils.throwIfFatal(throwable);
                    this.cancelled = true;
                    this.upstream.dispose();
                    queue.clear();
                    observer.onError(throwable);
                    this.worker.dispose();
                    return;
                }
                if (this.checkTerminated(done, empty, observer)) {
                    return;
                }
                if (empty) {
                    // Subtracts the requests handled so far; a non-zero result means more signals
                    // came in, so the outer loop checks again.
                    missed = this.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }
                observer.onNext(item);
            }
        }
    }

    @Override
    public T poll() {
        return this.queue.poll();
    }

    @Override
    public void onSubscribe(Cancelable disposable) {
        boolean accepted;
        // A second subscription is refused: the new disposable is disposed and the violation goes
        // to the global error hook.
        if (this.upstream != null) {
            disposable.dispose();
            ErrorHooks.onError(new ProtocolViolationException("Disposable already set!"));
            accepted = false;
        } else {
            accepted = true;
        }
        if (!accepted) {
            return;
        }
        this.upstream = disposable;
        if (disposable instanceof FusableQueue) {
            FusableQueue fusable = (FusableQueue)disposable;
            int mode = fusable.requestFusion(7);
            // In this mode the adopted queue already holds every item, so the stream is marked
            // done and drained right away.
            if (mode == 1) {
                this.sourceMode = mode;
                this.queue = fusable;
                this.done = true;
                this.downstream.onSubscribe(this);
                this.schedule();
                return;
            }
            // In this mode the adopted queue fills over time, and onNext only triggers a drain
            // instead of offering items.
            if (mode == 2) {
                this.sourceMode = mode;
                this.queue = fusable;
                this.downstream.onSubscribe(this);
                return;
            }
        }
        // Without fusion, items are buffered in a growable queue sized by bufferSize.
        this.queue = new GrowableQueue<>(this.bufferSize);
        // The downstream is subscribed after the queue is set, since it may call poll, isEmpty or
        // clear on this observer.
        this.downstream.onSubscribe(this);
    }

    @Override
    public int requestFusion(int mode) {
        // Fusion is accepted only when bit 2 is requested; then run switches to drainFused and the
        // downstream polls the queue itself.
        if ((mode & 2) != 0) {
            this.outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public void onError(Throwable throwable) {
        // An error after termination is not delivered downstream; it goes to the global error
        // hook.
        if (this.done) {
            ErrorHooks.onError(throwable);
            return;
        }
        // error is written before the volatile done flag, so a drain that sees done also sees the
        // error.
        this.error = throwable;
        this.done = true;
        this.schedule();
    }

    void drainFused() {
        int missed = 1;
        do {
            if (this.cancelled) {
                return;
            }
            boolean done = this.done;
            Throwable currentError = this.error;
            if (!this.delayError && done && currentError != null) {
                this.cancelled = true;
                this.downstream.onError(this.error);
                this.worker.dispose();
                return;
            }
            // The null item is only a wake-up; a fused downstream pulls real items through poll.
            this.downstream.onNext(null);
            // A stream that is still running waits for the next signal via the counter check in
            // the loop condition.
            if (!done) continue;
            this.cancelled = true;
            Throwable finalError = this.error;
            if (finalError != null) {
                this.downstream.onError(finalError);
            } else {
                this.downstream.onComplete();
            }
            this.worker.dispose();
            return;
        } while ((missed = this.addAndGet(-missed)) != 0);
    }
}
