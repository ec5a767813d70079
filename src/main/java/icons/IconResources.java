/*
 * Gives callers drawable ids through static fields whose names are mostly camelCase forms of the
 * resource names, such as allIcon for all_icon. Each field must name an existing drawable, or its
 * R reference stops compiling.
 */
package icons;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class IconResources {
    /**
     * This is the only capitalized field, and it maps to the lowercase exit drawable.
     */
    public static int Exit = R.drawable.exit;
    public static int allIcon = R.drawable.all_icon;
    public static int arrowDown = R.drawable.arrow_down;
    public static int cardIcon = R.drawable.card_icon;
    public static int companyLink = R.drawable.company_link;
    public static int connectionIssues = R.drawable.connection_issues;
    public static int couponIcon = R.drawable.coupon_icon;
    public static int coverPlaceholder = R.drawable.cover_placeholder;
    /**
     * defaultError, errorIcon and genericError point at three separate drawables, so changing one
     * image leaves the other two as they are.
     */
    public static int defaultError = R.drawable.default_error;
    public static int deliveryIcon = R.drawable.delivery_icon;
    public static int deliveryTime = R.drawable.delivery_time;
    public static int discount = R.drawable.discount;
    public static int distance = R.drawable.distance;
    public static int errorIcon = R.drawable.error_icon;
    public static int expandArrow = R.drawable.expand_arrow;
    public static int genericError = R.drawable.generic_error;
    /**
     * This field and the next one keep the resource names unchanged instead of using camelCase.
     */
    public static int ic_history = R.drawable.ic_history;
    public static int ic_menu_no_image_found = R.drawable.ic_menu_no_image_found;
    public static int offerIcon = R.drawable.offer_icon;
    public static int pickupIcon = R.drawable.pickup_icon;
    public static int promotionIcon = R.drawable.promotion_icon;
    public static int score = R.drawable.score;
    public static int snackbarIcon = R.drawable.snackbar_icon;
}
