package order.navigation;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class DrawableIds {
    public static int ic_status_cancelled = R.drawable.ic_status_cancelled;
    public static int ic_status_done = R.drawable.ic_status_done;
    public static int ic_status_in_progress = R.drawable.ic_status_in_progress;
    public static int ic_status_on_the_way = R.drawable.ic_status_on_the_way;
    public static int ic_status_waiting_confirmation = R.drawable.ic_status_waiting_confirmation;
    public static int ic_status_waiting_pix_payment = R.drawable.ic_status_waiting_pix_payment;
    public static int ic_step_current = R.drawable.ic_step_current;
    public static int ic_step_done = R.drawable.ic_step_done;
    public static int ic_step_pending = R.drawable.ic_step_pending;
    public static int star = R.drawable.star;
}
