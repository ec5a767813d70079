package colors;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ColorIds {
    public static int backgroundDark = R.color.backgroundDark;
    public static int backgroundLight = R.color.backgroundLight;
    public static int refreshIndicator = R.color.refreshIndicator;
    public static int textColor = R.color.textColor;
    public static int toolbarDark = R.color.toolbarDark;
}
