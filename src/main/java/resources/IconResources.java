/*
 * Maps field names to drawable resource ids, copied from R when the class is first loaded; callers
 * pick icons and illustrations by these names.
 */
package resources;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class IconResources {
    public static int Info = R.drawable.info;
    /**
     * Placeholder and placeholder both hold R.drawable.placeholder; the names differ only in case,
     * so either gives the same image.
     */
    public static int Placeholder = R.drawable.placeholder;
    public static int apiErrorIcon = R.drawable.api_error_icon;
    public static int closeIcon = R.drawable.close_icon;
    public static int defaultErrorIcon = R.drawable.default_error_icon;
    public static int delivery = R.drawable.delivery;
    public static int errorIllustration = R.drawable.error_illustration;
    public static int evnoVoHeader = R.drawable.evno_vo_header;
    public static int fallback = R.drawable.fallback;
    public static int genericError = R.drawable.generic_error;
    public static int headerIcon = R.drawable.header_icon;
    public static int notificationIcon = R.drawable.notification_icon;
    public static int pickup = R.drawable.pickup;
    /**
     * Java keeps these as two separate fields, so reassigning one at runtime leaves the other
     * unchanged.
     */
    public static int placeholder = R.drawable.placeholder;
    public static int promo = R.drawable.promo;
    public static int screenshotLogo = R.drawable.screenshot_logo;
    public static int search = R.drawable.search;
    public static int topBarLogo = R.drawable.top_bar_logo;
}
