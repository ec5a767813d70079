/*
 * Adds a key iterator to LongSparseArray that walks keys by index and reads size() on every
 * hasNext.
 */
package app.pool

import android.util.LongSparseArray
import kotlin.collections.LongIterator

inline val <T> LongSparseArray<T>.keyIterator: LongIterator
  get() = object : LongIterator() {
    private var index = 0
    override fun nextLong(): Long = keyAt(index++)
    override fun hasNext() = index < size()
  }
