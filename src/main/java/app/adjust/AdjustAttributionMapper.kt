package app.adjust

import com.adjust.sdk.AdjustAttribution
import mapper.Mapper
import app.analytics3.UserAttribution

class AdjustAttributionMapper : Mapper<AdjustAttribution, UserAttribution> {

    override fun map(from: AdjustAttribution): UserAttribution {
        val trackerName = from.trackerName

        // Matching is exact and case-sensitive. A null tracker name or exactly "Organic" counts as
        // Organic, and any other name, including "organic", counts as Paid.
        val oldAttributionType = when {
            trackerName != null && trackerName != "Organic" -> UserAttribution.AttributionType.Paid
            else -> UserAttribution.AttributionType.Organic
        }

        // All other attribution fields are copied unchanged, nulls included.
        return UserAttribution(
            attributionType = oldAttributionType,
            network = from.network,
            campaign = from.campaign,
            adgroup = from.adgroup,
            creative = from.creative,
            clickLabel = from.clickLabel,
            trackerName = from.trackerName,
            trackerToken = from.trackerToken,
            adid = from.adid,
            costType = from.costType,
            costAmount = from.costAmount,
            costCurrency = from.costCurrency,
        )
    }
}
