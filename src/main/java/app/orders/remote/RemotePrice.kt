/*
 * A serializable price entry whose fields all default to null when their keys are absent; sizeId
 * is read from the size_id key.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.orders.data.remote.model.RemotePrice")
data class RemotePrice(
    val id: Int? = null,
    @SerialName("size_id")
    val sizeId: Int? = null,
    val price: Float? = null
)
