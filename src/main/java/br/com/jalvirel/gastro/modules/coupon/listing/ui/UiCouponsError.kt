/*
 * Error details for the coupon list, given as plain strings or Int resource ids, all optional.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

data class UiCouponsError(
    val message: String? = null,
    val messageRes: Int? = null,
    val title: String? = null,
    val titleRes: Int? = null,
    val iconRes: Int? = null,
)
