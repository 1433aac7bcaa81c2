/*
 * Copies a collection into an array by walking its iterator instead of trusting size. The copy
 * grows by about half if more elements arrive than size reported, and is trimmed if fewer arrive.
 * Empty collections return the shared EMPTY_ARRAY, or get a[0] nulled in the variant that takes an
 * array. Lengths are capped at MAX_SIZE, and reaching the cap throws OutOfMemoryError.
 */
package unnamed

// Largest array length used when growing
private const val MAX_SIZE = Int.MAX_VALUE - 2

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY

    val it = iterator()
    if (!it.hasNext()) return EMPTY_ARRAY

    var elements = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        elements[i++] = it.next()
        if (i >= elements.size) {
            if (!it.hasNext()) return elements

            // The collection yields more than its size: grow by about half.
            val newLength = (i * 3) + 1 ushr 1
            elements =
                elements.copyOf(
                    if (newLength > i) {
                        newLength
                    } else {
                        if (i >= MAX_SIZE) throw OutOfMemoryError()
                        MAX_SIZE
                    },
                )
        } else if (!it.hasNext()) {
            // Fewer elements arrived than size reported, so the copy is trimmed to the i elements
            // actually written.
            return elements.copyOf(i)
        }
    }
}

fun Collection<*>.toArray(a: Array<Any?>): Array<Any?> {
    var a: Array<Any?> = a
    var elements: Array<Any?>
    val size = size

    if (size == 0) {
        // Only the size-0 path continues on to the final return of a. Here, and in the
        // empty-iterator case, a null in slot 0 marks the end.
        if (a.isNotEmpty()) a[0] = null
    } else {
        val it = iterator()
        if (!it.hasNext()) {
            if (a.isNotEmpty()) a[0] = null
            return a
        }

        // The caller's array is reused if it can hold size elements. Otherwise a new array of the
        // same runtime component type is created through reflection.
        elements = if (size <= a.size) {
            a
        } else {
            java.lang.reflect.Array
                .newInstance(a.javaClass.componentType, size) as Array<Any?>
        }

        var i = 0
        while (true) {
            elements[i++] = it.next()
            if (i >= elements.size) {
                if (!it.hasNext()) return elements

                // The collection yields more than its size: grow by about half.
                val newLength = (i * 3) + 1 ushr 1
                elements =
                    elements.copyOf(
                        if (newLength > i) {
                            newLength
                        } else {
                            if (i >= MAX_SIZE) throw OutOfMemoryError()
                            MAX_SIZE
                        },
                    )
            } else if (!it.hasNext()) {
                break
            }
        }

        a = if (elements === a) {
            // The loop leaves elements === a only when i < a.size, so a[i] is in bounds and marks
            // the end of the data. If a was filled and then grown past, the trimmed copy is
            // returned instead.
            a[i] = null
            return a
        } else {
            elements.copyOf(i)
        }
    }

    return a
}
