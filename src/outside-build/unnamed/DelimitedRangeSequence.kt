package unnamed

/**
 * A sequence of index ranges of [input] that lie between the separators found by [getNextMatch].
 *
 * @property input the character sequence.
 * @property startIndex the start index from where the ranges are taken.
 * @property limit the maximum number of ranges, or a non-positive value for no limit.
 * @property getNextMatch function to find the next separator as a (start index, length) pair.
 */
public class DelimitedRangeSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown,0 for done,1 for continue
        var nextItem: IntRange? = null
        var counter = 0
        // A start index outside the input is clamped to 0..input.length.
        var nextSearchIndex: Int = startIndex.coerceIn(0, input.length)
        var nextIndex = nextSearchIndex

        private fun calculateNext() {
            val searchIndex = nextSearchIndex
            // A negative search index marks that the final range has already been produced.
            if (searchIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }

            // Once the limit is reached, the last range runs to the end of the input. For example,
            // limit 2 on "a,b,c" gives 0..0 and then 2..4.
            if (limit > 0 && ++counter >= limit || searchIndex > input.length) {
                nextItem = IntRange(nextIndex, input.lastIndex)
                nextSearchIndex = -1
            } else {
                val found = getNextMatch(input, nextSearchIndex)

                if (found == null) {
                    nextItem = IntRange(nextIndex, input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val (index, length) = found
                    nextItem = nextIndex until index
                    nextIndex = index + length
                    // An empty match moves the search forward by one so it is not found again at
                    // the same spot, while the next range still starts at the match.
                    nextSearchIndex = nextIndex + if (length == 0) 1 else 0
                }
            }

            nextState = 1
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0)
                throw NoSuchElementException()

            val result = nextItem!!
            nextItem = null
            nextState = -1
            return result
        }
    }
}
