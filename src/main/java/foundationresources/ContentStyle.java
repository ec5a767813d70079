package foundationresources;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ContentStyle {
    public static int ErrorTitle = R.string.ErrorTitle;
    public static int NetworkError = R.string.NetworkError;
}
