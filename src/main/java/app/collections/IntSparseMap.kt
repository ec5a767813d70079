/*
 * Wraps an Android SparseArray so that int keys map to values with indexing syntax; missing keys
 * read as null.
 */
package app.collections

import android.util.SparseArray

class IntSparseMap<E> private constructor(private val array: SparseArray<E>) {
    constructor(initialCapacity: Int = 10) : this(SparseArray<E>(initialCapacity))

    operator fun get(key: Int): E? = array[key]

    operator fun set(key: Int, value: E) {
        array.put(key, value)
    }
}
