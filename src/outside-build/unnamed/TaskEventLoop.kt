/*
 * Keeps a weighted use count and a lazily created ring buffer of tasks. acquire(true) and
 * release(true) move remaining by 2^32, and the false variants move it by 1; acquire(false) also
 * sets shutdownRequested. release calls shutdown once remaining drops to zero or below, but only
 * if that flag is set. enqueue adds at the tail, and dequeueAndRun takes one task from the head
 * and runs it.
 */
package unnamed

abstract class TaskEventLoop : Dispatcher() {
    @JvmField
    var remaining: Long = 0
    @JvmField
    var shutdownRequested = false
    @JvmField
    var queue: RingBuffer? = null

    fun release(withRingBuffer: Boolean) {
        // For example, two acquire(true) calls give 2^33, and one release(true) leaves 2^32, which
        // is above zero, so release returns early.
        remaining -= unitFor(withRingBuffer)
        if (remaining > 0) return
        if (shutdownRequested) shutdown()
    }

    fun enqueue(task: Task<*>) {
        val currentQueue = queue ?: RingBuffer().also { queue = it }
        @Suppress("UNCHECKED_CAST")
        val elements = currentQueue.elements as Array<Any?>
        val tail = currentQueue.tail
        elements[tail] = task
        // Capacity is a power of two, so the mask wraps the index
        currentQueue.tail = (tail + 1) and (elements.size - 1)
        // Head equal to tail means empty in dequeueAndRun. When the advanced tail catches the
        // head, grow must run before that full state is read as empty.
        if (currentQueue.tail == currentQueue.head) currentQueue.grow()
    }

    fun acquire(withRingBuffer: Boolean) {
        remaining += unitFor(withRingBuffer)
        if (!withRingBuffer) shutdownRequested = true
    }

    fun hasReachedThreshold(): Boolean = remaining >= unitFor(true)

    fun dequeueAndRun(): Boolean {
        val currentQueue = queue ?: return false
        val head = currentQueue.head
        var next: Any? = null
        if (head != currentQueue.tail) {
            @Suppress("UNCHECKED_CAST")
            val elements = currentQueue.elements as Array<Any?>
            next = elements[head]
            // The slot is cleared so the ring keeps no reference to a task once it is taken.
            elements[head] = null
            currentQueue.head = (head + 1) and (elements.size - 1)
            if (next == null) throw NullPointerException("null cannot be cast to non-null type T")
        }
        // Returns false when there is no queue or it is empty. The task is removed before run, so
        // an exception from run still consumes it.
        val task = next as Task<*>? ?: return false
        task.run()
        return true
    }

    fun unitFor(withRingBuffer: Boolean): Long =
        if (withRingBuffer) (1L shl 32) else 1L

    open fun shutdown() {}
}
