package style;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class IconResources {
    public static int EMPTY = R.drawable.empty;
    public static int ERROR = R.drawable.error;
}
