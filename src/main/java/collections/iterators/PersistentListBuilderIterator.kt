/*
 * A mutable list iterator over a PersistentVectorBuilder, whose elements sit in a trie (root)
 * followed by a tail array. A TrieIterator walks the root part, and indexes at or past the trie
 * size are read straight from the tail. Each mutation goes through the builder and then resets the
 * iterator's size, modCount snapshot and trie position. Any change made to the builder from
 * outside the iterator is caught by the modCount check and throws.
 */
package collections.iterators

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.rootSize
import java.util.ConcurrentModificationException

class PersistentListBuilderIterator<T>(
    private val builder: PersistentVectorBuilder<T>,
    index: Int
) : AbstractPersistentIterator<T>(index, builder.size), MutableListIterator<T> {
    /**
     * Null while the builder has no root, which means every element is in the tail.
     */
    private var trieIterator: TrieIterator<out T>? = null
    /**
     * A snapshot of the builder's modification count; each operation compares it with the
     * builder's count first.
     */
    private var modCount = builder.getModCount()
    /**
     * -1 means no element can be removed or set: nothing has been returned yet, or an add or
     * remove came after the last return.
     */
    private var lastReturned = -1

    init {
        updateRoot()
    }

    private fun checkForComodification() {
        if (this.modCount != builder.getModCount()) throw ConcurrentModificationException()
    }

    private fun checkCanRemove() {
        if (this.lastReturned == -1) throw IllegalStateException()
    }

    /**
     * Called after add and remove. These change the builder's size and count, so the snapshot, the
     * bounds and the trie position must all be taken again.
     */
    private fun resetAfterModification() {
        size = builder.size
        modCount = builder.getModCount()
        lastReturned = -1
        updateRoot()
    }

    private fun updateRoot() {
        val root = builder.root

        // With no root, the trie iterator is cleared, and next and previous then index the tail
        // directly.
        if (root == null) {
            this@PersistentListBuilderIterator.trieIterator = null
            return
        }

        // tailOffset is the number of elements held in the root. The trie cursor is capped at it,
        // so a cursor inside the tail parks the trie at its end.
        val tailOffset = rootSize(this.builder.size)
        val size = currentIndex.coerceAtMost(tailOffset)
        // Each trie level consumes 5 bits of the index.
        val height = (builder.rootShift / 5) + 1
        val trieIterator = this@PersistentListBuilderIterator.trieIterator

        if (trieIterator == null) {
            // An existing trie iterator is reset instead of rebuilt, which reuses its path array.
            this.trieIterator = TrieIterator(root, size, tailOffset, height)
        } else {
            trieIterator.reset(root, size, tailOffset, height)
        }
    }

    override fun add(element: T) {
        checkForComodification()
        // The element goes in at the cursor, and the cursor moves past it. The next call to next
        // then returns the element that followed the insert point.
        builder.add(currentIndex, element)
        currentIndex += 1
        resetAfterModification()
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        checkForComodification()
        checkHasNext()
        lastReturned = currentIndex
        val trie = this.trieIterator

        if (trie == null) {
            return builder.tail[currentIndex++] as T
        }

        if (trie.hasNext()) {
            ++this.currentIndex
            return trie.next()
        }

        // The trie is used up, so the index is shifted into the tail. With trie.size 32 and
        // currentIndex 35, this reads tail[3] and leaves the cursor at 36.
        return builder.tail[currentIndex++ - trie.size] as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): T {
        checkForComodification()
        checkHasPrevious()
        lastReturned = currentIndex - 1
        val trie = trieIterator

        if (trie == null) {
            return builder.tail[--this.currentIndex] as T
        }

        // A cursor past the trie size means the element before it is in the tail. Otherwise the
        // trie iterator steps back along with the cursor.
        return if (this.currentIndex > trie.size) {
            builder.tail[--this.currentIndex - trie.size] as T
        } else {
            --this.currentIndex
            trie.previous()
        }
    }

    override fun remove() {
        checkForComodification()
        checkCanRemove()
        builder.removeAt(lastReturned)

        // After next, lastReturned is one below the cursor, so removing it pulls the cursor back.
        // After previous, the two are equal and the cursor stays.
        if (lastReturned < currentIndex) {
            currentIndex = lastReturned
        }

        resetAfterModification()
    }

    override fun set(element: T) {
        checkForComodification()
        checkCanRemove()
        builder.set(lastReturned, element)
        // set leaves the size unchanged and keeps lastReturned, so set can be called again. Only
        // the count snapshot and the trie path need refreshing.
        modCount = builder.getModCount()
        updateRoot()
    }
}
