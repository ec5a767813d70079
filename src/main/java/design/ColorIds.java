package design;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ColorIds {
    public static int notification_accent = R.color.notification_accent;
    public static int old_price_text = R.color.old_price_text;
    public static int price_text = R.color.price_text;
    public static int refreshIndicator = R.color.refreshIndicator;
}
