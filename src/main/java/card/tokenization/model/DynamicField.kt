/*
 * Serializable pair of a key and a path, both plain strings.
 */
package card.tokenization.model

import kotlinx.serialization.Serializable

@Serializable
data class DynamicField(
    val key: String,
    val path: String
)
