package theme;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ColorIds {
    public static int green_success = R.color.green_success;
    public static int order_arrived_icon_tint = R.color.order_arrived_icon_tint;
    public static int refreshIndicator = R.color.refreshIndicator;
}
