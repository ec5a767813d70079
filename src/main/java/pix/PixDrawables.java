package pix;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class PixDrawables {
    public static int icon = R.drawable.icon;
    public static int pixIcon = R.drawable.pix_icon;
}
