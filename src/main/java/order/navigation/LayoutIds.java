package order.navigation;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class LayoutIds {
    public static int notification_live_order = R.layout.notification_live_order;
    public static int notification_live_order_expanded = R.layout.notification_live_order_expanded;
}
