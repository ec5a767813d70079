package catalog

import br.com.jalvirel.gastro.domain.model.AdditionalItem
import com.google.gson.annotations.SerializedName

/**
 * A group of a product's additionals on the legacy product screen: its options, each with the
 * items a customer picks, at most [maxSelections] of them when it is positive.
 */
data class AdditionalGroup(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("max_selections")
    val maxSelections: Int? = null,
    @SerializedName("options")
    val options: ArrayList<Option>? = null,
) {
    data class Option(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("items")
        val items: ArrayList<AdditionalItem>? = null,
    )
}

/**
 * The item's price for the given size, or its single price when it has none for that size.
 */
fun AdditionalItem.priceFor(sizeId: Int?): Double? =
    prices?.firstOrNull { it.sizeId == sizeId }?.price ?: price
