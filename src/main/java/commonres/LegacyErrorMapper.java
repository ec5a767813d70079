package commonres;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids of the generic error content, read under these names, taken from R. Fields are
 * public, static and not final, as in the other id holders.
 */
public final class LegacyErrorMapper {
    public static int ACTION_RES = R.string.error_action;
    public static int MESSAGE_RES = R.string.error_message;
    public static int TITLE_RES = R.string.error_title;
}
