/*
 * Converts an order event into a FirebasePurchaseEvent by passing its fields positionally to the
 * constructor, so the argument order alone decides which event field fills which purchase field.
 */
package app.analytics.firebase

import app.analytics5.AnalyticsOrderEvent
import mapper.Mapper

object PurchaseToFirebaseMapper : Mapper<AnalyticsOrderEvent, FirebasePurchaseEvent> {

    override fun map(from: AnalyticsOrderEvent): FirebasePurchaseEvent {
        return FirebasePurchaseEvent(
            from.orderId,
            from.category,
            from.value,
            from.discount,
            from.couponCode,
            // totalAmount carries the coupon's discount (LegacyCheckoutDoOrder).
            from.totalAmount,
            from.currencyCode,
            from.items
        )
    }
}
