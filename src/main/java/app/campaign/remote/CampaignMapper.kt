/*
 * Converts a deserialized campaign record into the domain Campaign and carries over only the id,
 * name, description and image fields.
 */
package app.campaign.remote

import app.campaign.Campaign
import mapper.Mapper

/**
 * 活动映射器，将传输对象映射到领域实体
 */
object CampaignMapper : Mapper<CampaignDto, Campaign> {
    
    /**
     * 将传输对象映射到领域实体
     */
    override fun map(from: CampaignDto): Campaign {
        // A null description or image becomes an empty string, so these Campaign fields never
        // receive null.
        return Campaign(
            id = from.id,
            name = from.name,
            description = from.description ?: "",
            imageUrl = from.image ?: ""
        )
    }
}
