package resources;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class Dimens {
    public static int ic_delivery = R.drawable.ic_delivery;
    public static int logoPlaceholder = R.drawable.logo_placeholder;
    public static int productPlaceholder = R.drawable.product_placeholder;
}
