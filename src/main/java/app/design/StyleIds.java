package app.design;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class StyleIds {
    public static int Widget_App_ImageCard = R.style.Widget_App_ImageCard;
    public static int dark = R.style.dark;
    public static int light = R.style.light;
}
