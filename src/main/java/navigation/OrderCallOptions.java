package navigation;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class OrderCallOptions {
    public static int ITEMS = R.array.order_call_options;
}
