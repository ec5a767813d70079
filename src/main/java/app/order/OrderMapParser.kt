/*
 * Turns a flat string map into a LiveOrder. It returns null when the map is stale, has a
 * non-numeric stale date, lacks a required field or fails to build.
 */
package app.order

import app.order.model.LiveOrder
import mapper.Mapper
import org.joda.time.DateTime

object OrderMapParser : Mapper<Map<String, String>, LiveOrder?> {
    override fun map(from: Map<String, String>): LiveOrder? {
        // A stale_date that is not a number rejects the whole map through a non-local return; an
        // absent one stays null and skips the check.
        val staleDate = from["stale_date"]?.let { it.toLongOrNull() ?: return null }
        val now = DateTime().millis

        // stale_date is in seconds and now is in milliseconds; e.g. 1000 becomes 1,000,000 ms
        // before the comparison.
        if (staleDate != null && staleDate * 1000 <= now) {
            return null
        }
        // Any exception while building, including a missing field or one thrown by
        // OrderStatusMapper, becomes null.
        return runCatching {
            LiveOrder(
                from["order_id"] ?: throw IllegalArgumentException("Missing order id field"),
                from["company_name"] ?: throw IllegalArgumentException("Missing company name field"),
                from["order_code"] ?: throw IllegalArgumentException("Missing order code field"),
                OrderStatusMapper.fromMap(from),
                runCatching {
                    // Converts seconds to milliseconds; an unparsable value gives a null dismissal
                    // time instead of failing the order.
                    from["dismissal_date"]?.toLong()?.times(1000)
                }.getOrNull()
            )
        }.getOrNull()
    }
}
