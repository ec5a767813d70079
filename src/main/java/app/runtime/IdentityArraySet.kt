/*
 * Values live in parallel arrays ordered by hash, so lookups binary search and entries match by
 * reference identity on the dereferenced weak value. findIndex resolves shared hashes through
 * findExactIndex, and its negative result encodes an insertion point that add decodes before
 * shifting or growing both arrays in step.
 */
package app.runtime

import app.state.WeakValue
import app.state.actualHashCode

/**
 * A set of weakly held values, kept sorted by their identity hash codes.
 */
class IdentityArraySet<T> {
    /**
     * Slot i pairs with hashes[i], and only the first size slots are filled.
     */
    internal var values = arrayOfNulls<WeakValue<T>?>(16)
    internal var hashes = IntArray(16)

    var size = 0

    private fun findExactIndex(midIndex: Int, value: T, valueHash: Int): Int {
        var low = midIndex
        // hash collision, have to search both ways for an exact match
        while (--low > -1 && hashes[low] == valueHash) {
            if (values[low]?.get() === value) return low
        }
        low = midIndex
        val hi = size
        while (++low < hi && hashes[low] == valueHash) {
            if (values[low]?.get() === value) return low
        }
        // When nothing matches, low is the first index past the run of equal hashes. For hashes
        // [3, 5, 5, 7] and an absent value hashing to 5, searched from index 1, the result is -4,
        // so add inserts at 3.
        return -(low + 1)
    }

    private fun findIndex(value: T, hash: Int): Int {
        var low = 0
        var high = size - 1

        while (low <= high) {
            val mid = (low + high).ushr(1)
            val midVal = hashes[mid]
            when {
                midVal < hash -> low = mid + 1
                midVal > hash -> high = mid - 1
                values[mid]?.get() === value -> return mid
                else -> {
                    // hash collision, have to search both ways for an exact match
                    return findExactIndex(mid, value, hash)
                }
            }
        }
        return -(low + 1)  // key not found.
    }

    fun add(value: T): Boolean {
        val curSize = size
        val hash = actualHashCode(value)
        val index = when {
            curSize > 0 -> {
                val index = findIndex(value, hash)
                // An identical reference that is already present leaves the set unchanged, and add
                // returns false.
                if (index >= 0) return false
                index
            }
            else -> {
                -1
            }
        }
        // This decodes the insertion point; an empty set gives -1, so the value goes into slot 0.
        val insertIndex = -(index + 1)
        val oldHashes = hashes
        val oldValues = values
        when (curSize) {
            // Full arrays are doubled: the tail is copied one slot right of the gap and the head
            // is copied unchanged.
            oldValues.size -> {
                // no space
                val tmpValues = arrayOfNulls<WeakValue<T>?>(curSize * 2)
                val tmpHashes = IntArray(curSize * 2)
                oldValues.copyInto(
                    tmpValues, insertIndex + 1,
                    insertIndex, curSize
                )
                oldValues.copyInto(tmpValues, 0, 0, insertIndex)
                oldHashes.copyInto(
                    tmpHashes, insertIndex + 1,
                    insertIndex, curSize
                )
                oldHashes.copyInto(tmpHashes, 0, 0, insertIndex)
                values = tmpValues
                hashes = tmpHashes
            }
            else -> {
                // The tail moves right by one slot within the same array, opening the gap; the
                // copy handles the overlap.
                oldValues.copyInto(
                    oldValues, insertIndex + 1,
                    insertIndex, curSize
                )
                oldHashes.copyInto(
                    oldHashes, insertIndex + 1,
                    insertIndex, curSize
                )
            }
        }
        values[insertIndex] = WeakValue(value)
        hashes[insertIndex] = hash
        size++
        return true
    }
}
