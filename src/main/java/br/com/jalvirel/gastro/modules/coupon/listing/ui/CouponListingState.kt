/*
 * Models the coupon listing screen as one of three states: Loading, Error or Loaded, each with an
 * optional title. Any state can move to any other through toLoading, toLoaded and toError. Each
 * variant passes itself to a matching CouponStateDefaults helper, so that helper decides which
 * fields carry over between states. createLoading gives the starting state, a Loading with no
 * title.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import coupon.Coupon

sealed interface CouponListingState {

    /**
     * Declared on the interface so a caller can read the title without first checking which state
     * is current.
     */
    val title: String?

    fun toLoading(): Loading

    fun toLoaded(): Loaded

    fun toError(): Error

    companion object {
        fun createLoading(): CouponListingState {
            return Loading()
        }
    }

    data class Loading(
        override val title: String? = null
    ) : CouponListingState {
        override fun toLoading(): Loading {
            return CouponStateDefaults.orDefaultPageState(this)
        }

        override fun toLoaded(): Loaded {
            return CouponStateDefaults.orDefaultCouponState(this)
        }

        override fun toError(): Error {
            return CouponStateDefaults.orDefaultCouponsState(this)
        }
    }

    data class Error(
        override val title: String? = null,
        val error: UiCouponsError = UiCouponsError(),
    ) : CouponListingState {
        override fun toLoading(): Loading {
            return CouponStateDefaults.orDefaultPageState(this)
        }

        override fun toLoaded(): Loaded {
            return CouponStateDefaults.orDefaultCouponState(this)
        }

        override fun toError(): Error {
            return CouponStateDefaults.orDefaultCouponsState(this)
        }
    }

    /**
     * The defaults describe a fresh, empty list that can still fetch more: canLoadMore starts
     * true, while the refreshing and loading-more flags start false.
     */
    data class Loaded(
        override val title: String? = null,
        val canLoadMore: Boolean = true,
        val isRefreshing: Boolean = false,
        val isLoadingMore: Boolean = false,
        val shouldDisplaySeeCompaniesButton: Boolean = false,
        val coupons: List<Coupon> = emptyList(),
    ) : CouponListingState {
        override fun toLoading(): Loading {
            return CouponStateDefaults.orDefaultPageState(this)
        }

        override fun toLoaded(): Loaded {
            return CouponStateDefaults.orDefaultCouponState(this)
        }

        override fun toError(): Error {
            return CouponStateDefaults.orDefaultCouponsState(this)
        }
    }
}
