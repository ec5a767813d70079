/*
 * Serializable title and message pair; with no default values, default decoding requires both
 * keys, though either may hold null.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.LineItemInfoDto")
data class LineItemInfoDto(
    val title: String?,
    val message: String?
)
