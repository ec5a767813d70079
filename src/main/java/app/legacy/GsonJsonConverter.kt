/*
 * Adapts Gson to the preferences library's serializer contract. A failed parse is rethrown as an
 * Error naming the target type and the input string, while a failed serialization returns null.
 */
package app.legacy

import com.marcinmoskala.kotlinpreferences.Serializer as JsonConverter
import com.google.gson.Gson
import java.lang.reflect.Type

internal class GsonJsonConverter(
    private val gson: Gson
): JsonConverter {
    override fun deserialize(
        serialized: String?,
        type: Type
    ): Any? = runCatching {
        gson.fromJson<Any>(
            serialized,
            type
        )
    }.getOrElse { e ->
        throw Error("Error in parsing to $type. The string to parse: \"$serialized\"", e)
    }

    override fun serialize(toSerialize: Any?): String? =
        runCatching { gson.toJson(toSerialize) }.getOrNull()
}
