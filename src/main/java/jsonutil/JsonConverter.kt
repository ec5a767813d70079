/*
 * Turns JSON objects into nested maps and lists of plain values and back, recursing through
 * objects and arrays. Reading keeps quoted text as strings and gives each unquoted literal the
 * first type that fits. Writing passes JSON elements through unchanged and falls back to toString
 * for any other type.
 */
package jsonutil

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Converts between JSON objects and plain maps: strings, numbers, booleans, lists and maps, with
 * JSON null as null.
 */
object JsonConverter {
    fun toMap(json: JsonObject): Map<String, Any?> = json.mapValues { (_, value) -> toValue(value) }

    fun toJsonObject(map: Map<String, Any?>): JsonObject = JsonObject(map.mapValues { (_, value) -> toElement(value) })

    private fun toValue(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> toMap(element)
        is JsonArray -> element.map { toValue(it) }
        is JsonPrimitive -> when {
            // Quoted "42" stays the string 42. Unquoted 42 gives Long 42, 4.5 gives Double 4.5,
            // and true gives Boolean true.
            element.isString -> element.content
            else -> element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
        }
    }

    /**
     * Map keys become strings through toString, so a key 1 and a key "1" land on the same JSON key
     * and the later entry wins.
     */
    private fun toElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Map<*, *> -> JsonObject(value.entries.associate { (key, item) -> key.toString() to toElement(item) })
        is Iterable<*> -> JsonArray(value.map { toElement(it) })
        is Array<*> -> JsonArray(value.map { toElement(it) })
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
}
