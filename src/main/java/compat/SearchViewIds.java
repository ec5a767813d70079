package compat;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class SearchViewIds {
    public static int searchIcon = R.id.search_mag_icon;
}
