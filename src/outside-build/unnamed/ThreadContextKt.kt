package unnamed

import kotlin.coroutines.CoroutineContext

@JvmField
val EMPTY_MARKER = Symbol("NO_THREAD_ELEMENTS")

/**
 * Restores the thread context elements of [context] from [oldState], the state returned by [prepareThreadContext].
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?) {
    // The marker means no elements were applied, so nothing is restored.
    if (oldState === EMPTY_MARKER) return // nothing to restore
    when (oldState) {
        is ThreadState -> {
            // restore values from ThreadState in reverse order
            var i = oldState.elements.size
            // Elements are undone in the reverse of the order they were applied.
            while (--i >= 0) {
                val element = oldState.elements[i]
                element!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            // a single element -- find it with fold and restore it
            val elementOfType = context.fold<ThreadContextElement<*>?>(null, UpdaterFinder) as ThreadContextElement<Any?>
            elementOfType.restoreThreadContext(context, oldState)
        }
    }
}

/**
 * Applies the thread context elements of [context] and returns the state needed to restore them later.
 */
fun prepareThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A given oldState is an earlier result of the counting fold, so the count is not repeated.
    val state = oldState ?: context.fold(0, ElementCounter)!!
    return when {
        // Zero elements gives the marker, several give a ThreadState sized to the count, and one
        // gives that element.
        state === 0 -> EMPTY_MARKER
        state is Int -> context.fold(ThreadState(context, state), ElementCollector)
        else -> (state as ThreadContextElement<*>).updateThreadContext(context)
    }
}
