package media;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class IconResources {
    public static int deliveryTimeIcon = R.drawable.delivery_time_icon;
    public static int ratingIcon = R.drawable.rating_icon;
}
