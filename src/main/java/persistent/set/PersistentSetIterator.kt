/*
 * Iterates the set by following next links from the first element, and stops after visiting as
 * many elements as the map contains.
 */
package persistent.set

open class PersistentSetIterator<E>(
    private var current: Any?,
    private val map: Map<E, SetNode>
) : Iterator<E> {
    private var count = 0

    private fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    override fun hasNext(): Boolean {
        // The count against the map size marks the end of iteration, so the value stored after the
        // last element is never read.
        return count < map.size
    }

    override fun next(): E {
        ensureHasNext()

        val element = current
        count++

        val node = map[element as E]
            ?: throw ConcurrentModificationException("Hash code of an element ($element) " +
                    "has changed after it was added to the persistent set.")
        current = node.next()

        return element
    }
}
