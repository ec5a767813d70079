package messages;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ValidationErrorMessage {
    public static int END_PHASE = R.string.END_PHASE;
    public static int FAILURE = R.string.FAILURE;
    public static int INACTIVE = R.string.INACTIVE;
    public static int INVALID_PRESENCE = R.string.INVALID_PRESENCE;
    public static int SECONDARY = R.string.SECONDARY;
    public static int SPECIAL = R.string.SPECIAL;
    public static int UNKNOWN = R.string.UNKNOWN;
}
