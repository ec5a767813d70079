package app.design;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class DimenIds {
    public static int chipHorizontalPadding = R.dimen.chipHorizontalPadding;
    public static int cornerRadius = R.dimen.image_corner_radius;
}
