package resources;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class StringRes {
    public static int no_pending_orders_description = R.string.no_pending_orders_description;
    public static int no_pending_orders_title = R.string.no_pending_orders_title;
}
