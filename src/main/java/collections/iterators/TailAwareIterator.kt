/*
 * A read-only two-way iterator over a vector split into a trie root and a tail array. A
 * TrieIterator covers the first rootSize(size) elements, and the rest are read from the tail by
 * subtracting the trie size. The two cursors move together, so the element at the current index
 * always comes from exactly one of them.
 */
package collections.iterators

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.rootSize

class TailAwareIterator<T>(
    root: Array<Any?>,
    private val tail: Array<T>,
    index: Int,
    size: Int,
    trieHeight: Int
) : AbstractPersistentIterator<T>(index, size) {
    private val trie: TrieIterator<T>

    init {
        val tailOffset = rootSize(size)
        // The trie's cursor is capped at tailOffset. A start index inside the tail leaves the trie
        // at its end, so it reports no next element.
        trie = TrieIterator(root, index.coerceAtMost(tailOffset), tailOffset, trieHeight)
    }

    override fun next(): T {
        checkHasNext()
        if (trie.hasNext()) {
            ++this.currentIndex
            return trie.next()
        }
        // Once the trie is used up, index 35 with a trie size of 32 reads tail[3].
        return tail[currentIndex++ - trie.size]
    }

    override fun previous(): T {
        checkHasPrevious()
        return if (this.currentIndex > trie.size) {
            tail[--this.currentIndex - trie.size]
        } else {
            --this.currentIndex
            trie.previous()
        }
    }
}
