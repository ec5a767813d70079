package app.style;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class IconResources {
    public static int defaultIcon = R.drawable.default_icon;
    public static int errorIcon = R.drawable.error_icon;
    public static int notFoundIcon = R.drawable.not_found_icon;
}
