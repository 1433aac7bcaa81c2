/*
 * Holds a delay in seconds; setDelay returns the same instance so calls can be chained.
 */
package unnamed

/**
 * A delay in seconds for [DelayTimers.start]; 0 fires on the next main-loop turn.
 */
class DelayTimer {
    var delay: Long = 0L
        private set

    fun setDelay(seconds: Long): DelayTimer {
        delay = seconds
        return this
    }
}
