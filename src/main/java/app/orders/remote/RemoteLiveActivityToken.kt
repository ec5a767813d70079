/*
 * Serializable wrapper around one required token string; decoding fails if the key is absent.
 */
package app.orders.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteLiveActivityToken (
    val token: String
) {
    companion object
}
