/*
 * Makes read-only snapshots of lists and maps, picking a JDK wrapper by size. Empty input gives
 * the shared empty collection, one element gives a singleton, and anything larger gives an
 * unmodifiable view over a fresh copy. LinkedHashMap keeps the map's order.
 */
package core.android

import java.util.Collections.singletonList
import java.util.Collections.singletonMap
import java.util.Collections.unmodifiableList
import java.util.Collections.unmodifiableMap

internal fun <T> List<T>.copyList(): List<T> {
    return when (size) {
        0 -> emptyList()
        1 -> singletonList(first())
        else -> unmodifiableList(ArrayList(this))
    }
}

internal fun <K, V> Map<K, V>.copyMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> {
            val (key, value) = entries.first()
            singletonMap(key, value)
        }
        else -> unmodifiableMap(LinkedHashMap(this))
    }
}
