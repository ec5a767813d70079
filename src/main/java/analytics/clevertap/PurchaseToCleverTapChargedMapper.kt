/*
 * Converts an order event into a CleverTap charged payload. Each item becomes its own HashMap
 * through toMap, and order fields are placed under fixed detail keys. Detail entries with a null
 * value are dropped before the rest are copied into a HashMap, so absent order fields never appear
 * as keys.
 */
package analytics.clevertap

import app.analytics5.AnalyticsOrderEvent
import app.common.util.removeNullValues
import br.com.jalvirel.gastro.modules.analytics.clevertap.toMap
import mapper.Mapper

class PurchaseToCleverTapChargedMapper :
    Mapper<AnalyticsOrderEvent, CleverTapChargedEvent> {
    override fun map(from: AnalyticsOrderEvent): CleverTapChargedEvent {
        return CleverTapChargedEvent(
            chargeItems = ArrayList(from.items.map { HashMap<String, Any?>(it.toMap()) }),
            chargeDetails = hashMapOf(*(mutableMapOf<String, Any?>().run {
                set("Charged", "")
                set("Amount", from.value)
                set("Charged ID", from.category)
                set("transaction_id", from.category)
                set("currency", from.currencyCode)
                set("affiliation", from.storeName)
                set("shipping", from.discount)
                set("coupon", from.orderId)
                set("discount", from.totalAmount)
                // run returns the filled map itself, which is then filtered and spread into
                // hashMapOf.
                this
            }).removeNullValues().entries.mapNotNull { it.key to it.value }.toTypedArray())
        )
    }
}
