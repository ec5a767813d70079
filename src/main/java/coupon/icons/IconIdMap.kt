/*
 * Maps string icon keys to IconResources IDs. CouponIconIds requires every key here, so renaming
 * one breaks its initialization.
 */
package coupon.icons

import icons.IconResources

val iconIds: Map<String, Int> = mapOf(
    "coupon-icon" to IconResources.couponIcon,
    "card-icon" to IconResources.cardIcon,
    "offer-icon" to IconResources.offerIcon,
    "pickup-icon" to IconResources.pickupIcon,
    "delivery-icon" to IconResources.deliveryIcon,
    "ic-promotion" to IconResources.promotionIcon
)
