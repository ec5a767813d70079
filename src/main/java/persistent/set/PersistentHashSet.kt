/*
 * Implements an immutable set that keeps insertion order on top of a persistent map. Each element
 * maps to a SetNode that holds its previous and next elements, which forms a doubly linked chain.
 * firstElement and lastElement mark the two ends of that chain. Each add or remove returns a new
 * set built over a new map and leaves the receiver unchanged.
 */
package persistent.set

import app.counter.EmptyValue
import persistent.PersistentSet
import persistent.map.PersistentMap

class PersistentHashSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val map: PersistentMap<E, SetNode>
) : AbstractSet<E>(), PersistentSet<E> {
    override val size: Int get() = map.size

    override fun add(element: E): PersistentSet<E> {
        // A duplicate returns the same instance, so the order from the first insertion is kept.
        return if (map.containsKey(element)) this else {
            if (isEmpty()) {
                val newMap = map.put(element, SetNode())
                PersistentHashSet(element, element, newMap)
            } else {
                val lastNode = map[lastElement as E]!!
                // For the set a,b then add c: b's node gains next c, and c's node records previous
                // b.
                val newMap = map
                    .put(lastElement as E, lastNode.withNext(element))
                    .put(element, SetNode(lastElement))
                PersistentHashSet(firstElement, element, newMap)
            }
        }
    }

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(firstElement, map)
    }

    override fun remove(element: E): PersistentSet<E> {
        val node = map[element] ?: return this

        // Removing b from a,b,c relinks a.next to c and c.previous to a. The ends change only when
        // the removed node had no previous or no next element.
        var newMap = map.remove(element)

        if (node.hasPrevious()) {
            val previousNode = newMap[node.previous() as E]!!
            newMap = newMap.put(node.previous() as E, previousNode.withNext(node.next()))
        }

        if (node.hasNext()) {
            val nextNode = newMap[node.next() as E]!!
            newMap = newMap.put(node.next() as E, nextNode.withPrevious(node.previous()))
        }

        return PersistentHashSet<E>(
            if (!node.hasPrevious()) node.next() else this.firstElement,
            if (!node.hasNext()) node.previous() else this.lastElement,
            newMap
        )
    }

    companion object {
        /**
         * One shared empty instance uses EmptyValue as both ends. The unchecked cast is valid for
         * any E because the set holds no elements.
         */
        private val EMPTY = PersistentHashSet<Any?>(EmptyValue, EmptyValue, PersistentMap.empty())
        fun <E> emptySet(): PersistentSet<E> = EMPTY as PersistentHashSet<E>
    }
}
