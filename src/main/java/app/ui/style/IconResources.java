package app.ui.style;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class IconResources {
    public static int emptyCompanies = R.drawable.empty_companies;
    public static int genericError = R.drawable.generic_error;
    public static int noSelection = R.drawable.no_selection;
}
