/*
 * Maps a remote order review to an OrderReview, giving null when date or id is absent and
 * otherwise defaulting scores to 0 and description to empty.
 */
package app.orders.remote

import app.order2.OrderReview
import mapper.Mapper
import org.joda.time.DateTime

class PositionMapper : Mapper<RemoteOrderReview, OrderReview?> {
    override fun map(from: RemoteOrderReview): OrderReview? {
        // Both checks come first because date is parsed and id has no fallback; an unparseable
        // date still makes DateTime.parse throw.
        if (from.date == null || from.id == null) return null
        return OrderReview(
            id = from.id,
            date = DateTime.parse(from.date),
            orderScore = from.orderScore ?: 0f,
            companyScore = from.companyScore ?: 0f,
            score = from.score ?: 0f,
            description = from.description ?: ""
        )
    }
}
