/*
 * Reports an error shown on the coupon package detail screen, with code, message and type as
 * params.
 */
package app.coupon.analytics

import app.common.util.removeNullValues
import app.coupon2.EvnoVo

data class EvnoVoPurchaseErrorShowed(
    val code: String?,
    val type: String?,
    val message: String?
) : EvnoVoEvent {
    override val key: String = "coupon_packages_detail_error_showed"
    /**
     * Computed once at construction from the val fields.
     */
    override val params: Map<String, Any?> = mapOf(
        "code" to code,
        "message" to message,
        "type" to type
    ).removeNullValues()

    /**
     * No package is held here, so it comes from toEvnoVo().
     */
    override val evnoVo: EvnoVo get() = toEvnoVo()
}
