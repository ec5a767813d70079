package designsystem;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class IconResources {
    public static int arrowBack = R.drawable.arrow_back;
    public static int error = R.drawable.error;
    public static int expiredError = R.drawable.expired_error;
    public static int genericError = R.drawable.generic_error;
    public static int notFound = R.drawable.not_found;
    public static int paymentError = R.drawable.payment_error;
}
