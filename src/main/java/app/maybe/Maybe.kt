/*
 * Wraps an optional value whose serializer turns decode failures into an empty value.
 */
package app.maybe

import kotlinx.serialization.Serializable

@Serializable(with = MaybeSerializer::class)
data class Maybe<T>(val value: T? = null)
