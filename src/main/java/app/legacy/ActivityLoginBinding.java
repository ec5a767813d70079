package app.legacy;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ActivityLoginBinding {
    public static int c = R.dimen.image_corner_radius;
}
