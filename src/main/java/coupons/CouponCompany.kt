/*
 * Summarises a company in coupon listings; nullable fields such as rating, cookingTime and
 * availableCouponsCount can be missing, while delivery is either unavailable or carries optional
 * time, distance and fee.
 */
package coupons

import app.company3.CompanyType
import app.company3.Highlight

data class CouponCompany(
    val uuid: String,
    val name: String,
    val image: String?,
    val rating: Float?,
    val cookingTime: Float?,
    val minimumOrderPrice: Float,
    val canPickup: Boolean,
    val isOnline: Boolean,
    val isNew: Boolean,
    val delivery: DeliveryState,
    val availableCouponsCount: Int?,
    val categories: List<String>,
    val campaigns: List<CampaignBadge>,
    val highlight: Highlight?,
    val icons: List<CompanyIcon>?,
    val type: CompanyType
)
