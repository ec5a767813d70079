package app.coupon.navigation;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class CouponStrings {
    public static int companyMinimumOrder = R.string.companyMinimumOrder;
    public static int couponMinimumOrder = R.string.couponMinimumOrder;
    public static int noMinimumOrder = R.string.noMinimumOrder;
}
