package design;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class DimenIds {
    public static int border_corner_radius = R.dimen.border_corner_radius;
    public static int border_stroke_width = R.dimen.border_stroke_width;
    public static int margin_huge = R.dimen.margin_huge;
}
