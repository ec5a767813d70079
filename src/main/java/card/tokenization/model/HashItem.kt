/*
 * A serializable pair of key and value strings.
 */
package card.tokenization.model

import kotlinx.serialization.Serializable

@Serializable
data class HashItem(
    val key: String,
    val value: String
)
