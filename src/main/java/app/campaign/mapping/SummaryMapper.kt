/*
 * Copies a Campaign's name, description and image URL into the title, subtitle and imageUrl of a
 * CampaignProductsResponse.
 */
package app.campaign.mapping

import app.campaign.Campaign
import campaign.CampaignProductsResponse
import mapper.Mapper

object SummaryMapper : Mapper<Campaign, CampaignProductsResponse> {
    override fun map(from: Campaign) = CampaignProductsResponse(
        title = from.name,
        subtitle = from.description,
        imageUrl = from.imageUrl,
    )
}
