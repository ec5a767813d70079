package coupon;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class CouponStrings {
    public static int conditionFormat = R.string.conditionFormat;
    public static int extraCondition = R.string.extraCondition;
    public static int rulesLabel = R.string.rulesLabel;
}
