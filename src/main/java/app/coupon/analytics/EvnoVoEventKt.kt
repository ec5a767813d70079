package app.coupon.analytics

import app.coupon2.EvnoVo
import app.coupon2.SellingCoupon

/** The package's fields as event parameters, keyed as the package list's item events send them. */
internal fun EvnoVoEvent.toParams(): Map<String, Any?> = mapOf(
    "id" to evnoVo.id,
    "value" to evnoVo.value,
    "quantity" to evnoVo.quantity,
    "validity" to evnoVo.validityInDays,
)

/** For events that hold no package: an empty one. */
internal fun EvnoVoEvent.toEvnoVo(): EvnoVo = EvnoVo(
    id = "",
    coupon = SellingCoupon(code = "", discount = 0.0, maxDiscount = 0.0, isPercentage = false, rules = ""),
    quantity = 0,
    validityInDays = 0,
    value = 0.0,
    isListable = null,
)
