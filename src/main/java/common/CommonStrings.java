package common;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class CommonStrings {
    public static int actionLabel = R.string.actionLabel;
    public static int genericError = R.string.genericError;
    public static int secondaryActionLabel = R.string.secondaryActionLabel;
    public static int textButtonLabel = R.string.textButtonLabel;
}
