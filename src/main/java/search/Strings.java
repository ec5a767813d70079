package search;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class Strings {
    public static int search_categories_title = R.string.search_categories_title;
    public static int search_try_again = R.string.search_try_again;
}
