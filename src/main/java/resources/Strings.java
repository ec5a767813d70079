package resources;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class Strings {
    public static int button = R.string.button;
    public static int callToAction = R.string.callToAction;
    public static int cancelledOrderActionButton = R.string.cancelledOrderActionButton;
    public static int cancelledOrderActionTitle = R.string.cancelledOrderActionTitle;
    public static int company_from_coupon_error_button = R.string.company_from_coupon_error_button;
    public static int submitButtonLabel = R.string.submitButtonLabel;
}
