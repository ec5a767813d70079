/*
 * Filters maps by value, dropping blank strings or nulls and returning new maps.
 */
@file:JvmName("MapExtensionsKt")

package app.common.util

/**
 * Non-String values stay; "" and " " are dropped.
 */
fun <K, V> Map<K, V>.removeBlankStrings(): Map<K, V> =
    filterValues { !(it is String && it.isBlank()) }

@Suppress("UNCHECKED_CAST")
fun <K, V> Map<K, V?>.removeNullValues(): Map<K, V> =
    filterValues { it != null } as Map<K, V>

/** The same, called as a plain function: removeNullValues(mapOf(...)). */
@JvmName("removeNullValuesOf")
fun <K, V> removeNullValues(map: Map<K, V?>): Map<K, V> = map.removeNullValues()
