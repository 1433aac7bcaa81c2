/*
 * Fold step that counts thread context elements starting from 0: a lone element is returned
 * itself, while two or more yield their count, such as 2.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(count: Any?, element: CoroutineContext.Element): Any? {
        return when (element) {
            is ThreadContextElement<*> -> {
                when (val c = count as? Int ?: 1) {
                    0 -> element
                    else -> c + 1
                }
            }
            else -> count
        }
    }
}
