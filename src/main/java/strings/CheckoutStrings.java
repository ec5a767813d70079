package strings;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class CheckoutStrings {
    public static int errorButtonLabel = R.string.errorButtonLabel;
    public static int infoButtonLabel = R.string.infoButtonLabel;
}
