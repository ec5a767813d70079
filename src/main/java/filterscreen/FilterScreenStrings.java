package filterscreen;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class FilterScreenStrings {
    public static int buttonLabel = R.string.buttonLabel;
    public static int textButtonLabel = R.string.textButtonLabel;
    public static int titleLabel = R.string.titleLabel;
}
