/*
 * Identifies one campaign shown for a company, with an optional image link.
 */
package coupons

data class CampaignBadge(
    val id: String,
    val imageUrl: String?
)
