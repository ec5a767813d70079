/*
 * Analytics event for a loaded coupon list page, reporting the total count, the page number, and
 * how many coupons are percentage, fixed or counted in muchPlusCount.
 */
package app.analytics.coupon

import app.analytics3.Trackable
import app.common.util.removeNullValues

data class CouponsLoaded(
    val count: Int,
    val page: Int,
    val percentageCount: Int,
    val fixedCount: Int,
    val muchPlusCount: Int,
) : Trackable {

    override val key: String
        get() = "coupon_list_loaded"
    /**
     * Computed once at construction; keys are snake_case forms of the field names, and every value
     * is a non-null Int.
     */
    override val params: Map<String, Any> = removeNullValues(
        mapOf(
            "count" to count,
            "much_plus_count" to muchPlusCount,
            "page" to page,
            "percentage_count" to percentageCount,
            "fixed_count" to fixedCount,
        )
    )

}
