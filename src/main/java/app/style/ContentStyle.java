package app.style;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ContentStyle {
    public static int GENERIC_ERROR_MESSAGE = R.string.GENERIC_ERROR_MESSAGE;
    public static int closeLabel = R.string.closeLabel;
    public static int describedErrorTitle = R.string.describedErrorTitle;
    public static int retryLabel = R.string.retryLabel;
    public static int unknownErrorMessage = R.string.unknownErrorMessage;
}
