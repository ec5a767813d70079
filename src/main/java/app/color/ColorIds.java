package app.color;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ColorIds {
    public static int k = R.color.text_enabled;
    public static int o = R.color.text_disabled;
}
