package campaign

/**
 * The campaign banner shown above the product offers: title, subtitle and banner image.
 */
data class CampaignProductsResponse(
    val title: String,
    val subtitle: String,
    val imageUrl: String = "",
)
