package order.navigation;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ColorIds {
    public static int step_divider_done = R.color.step_divider_done;
    public static int step_divider_pending = R.color.step_divider_pending;
}
