package commonres;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class IconResources {
    public static int DEFAULT_ICON = R.drawable.default_icon;
    public static int NOT_FOUND_ICON = R.drawable.not_found_icon;
    public static int NOT_LOGGED_IN_ICON = R.drawable.not_logged_in_icon;
}
