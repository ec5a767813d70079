/*
 * A serializable record holding a key, a value and a path string.
 */
package card.tokenization.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticField(
    val key: String,
    val value: String,
    val path: String
)
