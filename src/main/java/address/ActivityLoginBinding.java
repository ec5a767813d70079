package address;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ActivityLoginBinding {
    public static int e = R.string.location_open_settings;
    public static int f = R.string.location_permission_message;
    public static int g = R.string.location_permission_title;
}
