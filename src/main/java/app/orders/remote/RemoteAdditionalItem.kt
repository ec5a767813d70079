/*
 * Serializable holder pairing an optional name with an optional list of RemoteItem.
 */
package app.orders.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteAdditionalItem (
    val name: String? = null,
    val items: List<RemoteItem>? = null
)
