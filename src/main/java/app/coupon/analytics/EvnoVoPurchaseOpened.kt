/*
 * Reports opening the coupon package detail for one id. Its params are built once, at
 * construction.
 */
package app.coupon.analytics

import app.common.util.removeNullValues
import app.coupon2.EvnoVo

data class EvnoVoPurchaseOpened(
    val id: String
) : EvnoVoEvent {
    override val key: String = "coupon_packages_detail_opened"
    override val params: Map<String, Any?> = mapOf(
        "id" to id
    ).removeNullValues()

    override val evnoVo: EvnoVo get() = toEvnoVo()
}
