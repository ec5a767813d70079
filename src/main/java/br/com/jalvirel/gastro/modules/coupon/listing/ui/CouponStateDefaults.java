package br.com.jalvirel.gastro.modules.coupon.listing.ui;

/**
 * Each method returns its argument when that argument already has the requested state type, and
 * otherwise returns a new default instance.
 */
public final class CouponStateDefaults {

    public static CouponListingState.LoadedState orDefaultCouponState(CouponListingState couponListingState) {
        CouponListingState.LoadedState successState = couponListingState instanceof CouponListingState.LoadedState
                ? (CouponListingState.LoadedState) couponListingState
                : null;
        // A null argument also ends up here, because instanceof is false for null.
        if (successState == null) {
            // A new object is built on every call, so two defaults are never the same instance.
            return new CouponListingState.LoadedState(null, false, false, false, false, null, 63, null);
        } else {
            return successState;
        }
    }

    public static CouponListingState.LoadingState orDefaultPageState(CouponListingState couponListingState) {
        CouponListingState.LoadingState loadingState = couponListingState instanceof CouponListingState.LoadingState
                ? (CouponListingState.LoadingState) couponListingState
                : null;
        if (loadingState == null) {
            return new CouponListingState.LoadingState(null, 1, null);
        } else {
            return loadingState;
        }
    }

    public static CouponListingState.ErrorState orDefaultCouponsState(CouponListingState couponListingState) {
        CouponListingState.ErrorState errorState = couponListingState instanceof CouponListingState.ErrorState
                ? (CouponListingState.ErrorState) couponListingState
                : null;
        if (errorState == null) {
            return new CouponListingState.ErrorState(null, null, 3, null);
        } else {
            return errorState;
        }
    }
}
