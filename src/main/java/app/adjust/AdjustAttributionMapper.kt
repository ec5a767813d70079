package app.adjust

import com.adjust.sdk.AdjustAttribution
import mapper.Mapper
import app.analytics3.UserAttribution

class AdjustAttributionMapper : Mapper<AdjustAttribution, UserAttribution> {

    override fun map(from: AdjustAttribution): UserAttribution {
        val trackerName = from.trackerName

        // Matching is exact and case-sensitive. A null tracker name or exactly "Organic" counts as
        // Organic, and any other name, including "organic", counts as NonOrganic.
        val oldAttributionType = when {
            trackerName != null && trackerName != "Organic" -> UserAttribution.AttributionType.NonOrganic
            else -> UserAttribution.AttributionType.Organic
        }

        // All other attribution fields are copied unchanged, nulls included.
        return UserAttribution(
            type = oldAttributionType,
            origin = from.network,
            campaign = from.campaign,
            group = from.adgroup,
            creative = from.creative,
            label = from.clickLabel,
            trackerName = from.trackerName,
            trackerId = from.trackerToken,
            deviceId = from.adid,
            costType = from.costType,
            costAmount = from.costAmount,
            costCurrency = from.costCurrency,
        )
    }
}
