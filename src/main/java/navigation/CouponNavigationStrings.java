package navigation;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class CouponNavigationStrings {
    public static int backDescription = R.string.backDescription;
    public static int defaultTitle = R.string.defaultTitle;
}
