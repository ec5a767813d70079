/*
 * Wraps another serializer so that decoding never throws. JSON input is decoded through the
 * wrapped serializer, and a non-JSON decoder or any failure gives an empty Maybe. Encoding hands
 * the held value straight to the wrapped serializer.
 */
package app.maybe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

internal class MaybeSerializer<T>(
    private val serializer: KSerializer<T>
) : KSerializer<Maybe<T>> {

    override val descriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder): Maybe<T> {
        return try {
            // The whole JSON element is read before it is converted, so a type mismatch fails only
            // after the input has been consumed.
            val jsonDecoder = (decoder as? JsonDecoder) ?: return Maybe(value = null)
            Maybe(
                value = jsonDecoder.json.decodeFromJsonElement(
                    deserializer = serializer,
                    element = jsonDecoder.decodeJsonElement()
                )
            )
        } catch (e: Throwable) {
            Maybe(value = null)
        }
    }

    override fun serialize(encoder: Encoder, value: Maybe<T>) {
        serializer.serialize(encoder, value.value as T)
    }
}
