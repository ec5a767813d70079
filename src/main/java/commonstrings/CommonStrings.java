package commonstrings;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class CommonStrings {
    public static int genericError = R.string.genericError;
    public static int noInternetConnection = R.string.noInternetConnection;
}
