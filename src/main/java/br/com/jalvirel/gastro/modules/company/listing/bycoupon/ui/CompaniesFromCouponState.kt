/*
 * Immutable screen state for companies tied to a coupon; getters derive the shown title and the
 * paginating and refreshing flags from stored fields, so they track every copy.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui

import androidx.compose.ui.graphics.Color
import app.company.ui.UiCompany
import coupon.Coupon

data class CompaniesFromCouponState(
    // UI States
    val listState: ListState = ListState.IDLE,

    // Feature flags
    val isNewCompanyListItemEnabled: Boolean = false,

    val coupon: Coupon = Coupon(title = "", description = "", rules = "", tag = Coupon.Tag(contentColor = Color.Unspecified, backgroundColor = Color.Unspecified), value = ""),
    val companies: List<UiCompany> = emptyList(),

    val canPaginate: Boolean = false,
    val uriTitle: String? = null,
    val error: UiCompaniesError? = null,
) {
    /**
     * A blank or null uriTitle falls back to coupon.title, so "  " shows the coupon's title.
     */
    val displayTitle: String get() = uriTitle?.takeIf { it.isNotBlank() } ?: coupon.title

    val isPaginating: Boolean get() = listState == ListState.PAGINATING
    val isRefreshing: Boolean get() = listState == ListState.REFRESHING

    companion object {
        /**
         * Only listState differs from the defaults.
         */
        val loadingState = CompaniesFromCouponState(listState = ListState.LOADING)
    }
}
