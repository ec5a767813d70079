package order.navigation;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ViewIds {
    public static int cancelled_info = R.id.cancelled_info;
    public static int company_name = R.id.company_name;
    public static int done_info = R.id.done_info;
    public static int estimate = R.id.estimate;
    public static int first_step_current = R.id.first_step_current;
    public static int first_step_divider = R.id.first_step_divider;
    public static int first_step_image = R.id.first_step_image;
    public static int order_code = R.id.order_code;
    public static int second_step_current = R.id.second_step_current;
    public static int second_step_divider = R.id.second_step_divider;
    public static int second_step_image = R.id.second_step_image;
    public static int status_icon = R.id.status_icon;
    public static int status_text = R.id.status_text;
    public static int step_progress = R.id.step_progress;
    public static int third_step_current = R.id.third_step_current;
    public static int third_step_image = R.id.third_step_image;
}
