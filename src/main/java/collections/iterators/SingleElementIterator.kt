/*
 * An iterator over exactly one element, with a size of 1 and a cursor at 0 or 1. next moves the
 * cursor from 0 to 1 and previous moves it back, and each returns the same element.
 */
package collections.iterators

class SingleElementIterator<E>(
    private val element: E,
    index: Int
) : AbstractPersistentIterator<E>(index, 1) {

    override fun next(): E {
        checkHasNext()
        currentIndex++
        return element
    }

    override fun previous(): E {
        checkHasPrevious()
        currentIndex--
        return element
    }
}
