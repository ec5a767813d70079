package app.design;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ColorIds {
    public static int base = R.color.base;
    public static int blackout = R.color.blackout;
    public static int primary = R.color.primary;
    public static int secondary = R.color.secondary;
    public static int storeBlackout = R.color.storeBlackout;
    public static int storeBlackoutAccent = R.color.storeBlackoutAccent;
    public static int text = R.color.text;
    public static int white = R.color.white;
}
