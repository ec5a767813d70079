/*
 * Walks a plain array in both directions from a starting cursor. It relies on the base iterator
 * for the bounds checks and the cursor.
 */
package collections.iterators

import java.util.NoSuchElementException

class ArrayIterator<T>(
    private val array: Array<T>, index: Int, size: Int
) : AbstractPersistentIterator<T>(index, size) {

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Post-increment returns the element under the cursor and then moves past it. From index
        // 2, next gives array[2] and leaves the cursor at 3.
        return array[this.currentIndex++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        // Pre-decrement steps back first, so a previous call right after next returns that same
        // element again.
        return array[--this.currentIndex]
    }
}
