/*
 * Serializable titled amount with an optional color; when color is absent, mapping substitutes a
 * fixed default hex color.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.orders.data.remote.model.LineItemDto")
data class LineItemDto(
    val title: String,
    val amount: Double,
    val color: String? = null,
)
