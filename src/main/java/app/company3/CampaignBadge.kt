/*
 * Campaign badge data: id is private but still counts in equality.
 */
package app.company3

data class CampaignBadge(
    private val id: String,
    val imageUrl: String?
)
