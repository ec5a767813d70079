package resources;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class StringResources {
    public static int pixInstructionsButton = R.string.pixInstructionsButton;
    public static int pixInstructionsTitle = R.string.pixInstructionsTitle;
    public static int pixPaymentButton = R.string.pixPaymentButton;
    public static int pixPaymentHint = R.string.pixPaymentHint;
}
