package collections.iterators

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.indexSegment
import java.util.NoSuchElementException

class TrieIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    height: Int
) : AbstractPersistentIterator<E>(index, size) {
    private var height = height

    /**
     * Holds one node per level. path[0] is the root and path[height - 1] is the current leaf of 32
     * elements.
     */
    private var path = arrayOfNulls<Any>(height)

    /**
     * Whether the [currentIndex] is at the end of the trie.
     *
     * Since the element at index `i` of a trie resides in `leaf[i and mask]`, and the last leaf of the trie may not be
     * entirely populated (i.e. contain 32 elements), the index alone is ambiguous when it is equal to the end of the trie.
     *
     * This field disambiguates which leaf the index refers to.
     */
    private var atEnd = false

    init {
        path[0] = root
        atEnd = index == size
        // At the end, the path is built for the last element, so previous can read it without
        // shifting.
        fillPath(if (atEnd) index - 1 else index, 1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun currentElement(): E = (path[height - 1] as Array<E>)[currentIndex and 0x1F]

    @Suppress("UNCHECKED_CAST")
    private fun fillPath(index: Int, startLevel: Int) {
        // For example, with height 3 and startLevel 1, the shifts used are 10 and then 5.
        var shift = (height - startLevel) * 5
        for (level in startLevel until height) {
            path[level] = (path[level - 1] as Array<Any?>)[indexSegment(index, shift)]
            shift -= 5
        }
    }

    private fun shiftToLeaf(indexPredicate: Int) {
        // Counts the trailing index segments equal to [indexPredicate] and refills that many lowest levels of the path.
        var j = 0
        // For example, after next reaches 1024 at height 3, the segments at shifts 0 and 5 are 0,
        // so levels 1 and 2 are refilled.
        while (indexSegment(currentIndex, j) == indexPredicate) j += 5
        if (j > 0) {
            val level = height - 1 - (j / 5)
            fillPath(currentIndex, level + 1)
        }
    }

    fun reset(root: Array<Any?>, index: Int, size: Int, height: Int) {
        currentIndex = index
        this.size = size
        this.height = height

        // A longer path is reused as it is, and slots past height are ignored.
        if (this.path.size < height) {
            this.path = arrayOfNulls<Any>(height)
        }

        atEnd = index == size
        path[0] = root
        fillPath(if (atEnd) index - 1 else index, 1)
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val element = currentElement()
        currentIndex++

        if (currentIndex == this.size) {
            // The path is left on the last leaf instead of being shifted past it.
            atEnd = true
            return element
        }

        shiftToLeaf(0)
        return element
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        currentIndex--

        if (atEnd) {
            atEnd = false
            return currentElement()
        }

        shiftToLeaf(31)
        return currentElement()
    }
}
