package design;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class IconResources {
    public static int defaultIcon = R.drawable.default_icon;
    public static int emptyImage = R.drawable.empty_image;
    public static int expiredIcon = R.drawable.expired_icon;
    public static int genericErrorImage = R.drawable.generic_error_image;
    public static int ic_notification = R.drawable.ic_notification;
}
