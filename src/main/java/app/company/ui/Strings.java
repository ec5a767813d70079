package app.company.ui;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class Strings {
    public static int companiesNotFound = R.string.companiesNotFound;
    public static int deliveryMethod = R.string.deliveryMethod;
    public static int deliveryTitle = R.string.deliveryTitle;
    public static int moreFilters = R.string.moreFilters;
    public static int onlinePayment = R.string.onlinePayment;
    public static int pickupTitle = R.string.pickupTitle;
}
