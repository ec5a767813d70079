package strings;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class PixStrings {
    public static int actionButtonLabel = R.string.actionButtonLabel;
    public static int instructionsButtonLabel = R.string.instructionsButtonLabel;
    public static int paymentButtonLabel = R.string.paymentButtonLabel;
    public static int topBarTitle = R.string.topBarTitle;
}
