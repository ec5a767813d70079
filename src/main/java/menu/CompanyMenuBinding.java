package menu;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class CompanyMenuBinding {
    public static int allTitle = R.string.allTitle;
    public static int deliveryTitle = R.string.deliveryTitle;
    public static int pickupTitle = R.string.pickupTitle;
}
