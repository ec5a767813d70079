package content;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ContentStyle {
    public static int GENERIC_ERROR_MESSAGE = R.string.GENERIC_ERROR_MESSAGE;
    public static int MAIN_ACTION_TEXT = R.string.MAIN_ACTION_TEXT;
}
