package addressres;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ActivityLoginBinding {
    public static int EMPTY_TEXT = R.string.EMPTY_TEXT;
    public static int FAILED_TEXT = R.string.FAILED_TEXT;
    public static int HEADER_TITLE = R.string.HEADER_TITLE;
    public static int IDLE_TEXT = R.string.IDLE_TEXT;
    public static int LOADING_TEXT = R.string.LOADING_TEXT;
    public static int NOT_FOUND_ACTION = R.string.NOT_FOUND_ACTION;
    public static int NOT_FOUND_MESSAGE = R.string.NOT_FOUND_MESSAGE;
    public static int NOT_FOUND_TITLE = R.string.NOT_FOUND_TITLE;
    public static int NOT_LOGGED_IN_ACTION = R.string.NOT_LOGGED_IN_ACTION;
    public static int NOT_LOGGED_IN_MESSAGE = R.string.NOT_LOGGED_IN_MESSAGE;
    public static int NOT_LOGGED_IN_TITLE = R.string.NOT_LOGGED_IN_TITLE;
}
