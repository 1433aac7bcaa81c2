/*
 * Fold step in which each thread context element is applied to the state's context, and its
 * returned value and the element are stored at the next index.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ElementCollector : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            // save contexts to ThreadState
            val i = state.index++
            state.values[i] = element.updateThreadContext(state.context)
            state.elements[i] = element
        }
        return state
    }
}
