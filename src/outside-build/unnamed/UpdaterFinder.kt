/*
 * Fold step that keeps the first thread context element it meets and ignores every later element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object UpdaterFinder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        return found ?: (element as? ThreadContextElement<*>)
    }
}
