/*
 * Analytics event for an error shown on the coupon list, carrying the error message and code.
 */
package app.analytics.coupon

import app.analytics3.Trackable
import app.common.util.removeNullValues

data class CouponsErrorShowed(
    val message: String?,
    val code: String,
) : Trackable {
    override val key: String
        get() = "coupon_list_error_showed"
    /**
     * Built once when the event is constructed, unlike key, which is a getter; message may be null
     * here while code never is.
     */
    override val params: Map<String, Any> = removeNullValues(
        mapOf(
            "message" to message,
            "code" to code
        )
    )
}
