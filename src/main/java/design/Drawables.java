package design;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class Drawables {
    public static int ic_search_error = R.drawable.ic_search_error;
    public static int ic_check = R.drawable.ic_check;
}
