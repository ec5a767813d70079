/*
 * Narrows a CouponListingState to one specific subtype, returning the argument when it already is
 * that subtype and otherwise a new default instance. Each of the three methods handles one
 * subtype, and a null argument always yields a fresh default, because instanceof is false for
 * null. The method names do not match the types they return: orDefaultPageState returns Loading
 * and orDefaultCouponsState returns Error.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui;

public final class CouponStateDefaults {

    public static CouponListingState.Loaded orDefaultCouponState(CouponListingState couponListingState) {
        // For example, passing an Error state here yields a new empty Loaded, not the Error.
        CouponListingState.Loaded successState = couponListingState instanceof CouponListingState.Loaded
                ? (CouponListingState.Loaded) couponListingState
                : null;
        if (successState == null) {
            return new CouponListingState.Loaded();
        } else {
            return successState;
        }
    }

    public static CouponListingState.Loading orDefaultPageState(CouponListingState couponListingState) {
        // A Loaded or Error argument is discarded here and replaced by a new Loading.
        CouponListingState.Loading loadingState = couponListingState instanceof CouponListingState.Loading
                ? (CouponListingState.Loading) couponListingState
                : null;
        if (loadingState == null) {
            return new CouponListingState.Loading();
        } else {
            return loadingState;
        }
    }

    public static CouponListingState.Error orDefaultCouponsState(CouponListingState couponListingState) {
        // Returns the same Error instance when given one, so any data it carries is kept.
        CouponListingState.Error errorState = couponListingState instanceof CouponListingState.Error
                ? (CouponListingState.Error) couponListingState
                : null;
        if (errorState == null) {
            return new CouponListingState.Error();
        } else {
            return errorState;
        }
    }
}
