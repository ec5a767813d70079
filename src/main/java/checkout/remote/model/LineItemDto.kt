/*
 * Serializable line item whose fields all default to null, so every key may be missing, including
 * the nested info block.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.LineItemDto")
data class LineItemDto(
    val type: String? = null,
    val title: String? = null,
    val amount: Double? = null,
    val value: String? = null,
    val color: String? = null,
    val description: String? = null,
    val info: LineItemInfoDto? = null
)
