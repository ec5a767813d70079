package app.resources;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class StringResources {
    public static int evnoVoCaption = R.string.evnoVoCaption;
    public static int evnoVoDescription = R.string.evnoVoDescription;
    public static int evnoVoPercentDescription = R.string.evnoVoPercentDescription;
    public static int pixPaymentMethod = R.string.pixPaymentMethod;
}
