package app.icons;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class IconResources {
    public static int freeDeliveryCompleted = R.drawable.free_delivery_completed;
    public static int freeDeliveryInProgress = R.drawable.free_delivery_in_progress;
    public static int ic_add = R.drawable.ic_add;
    public static int ic_remove = R.drawable.ic_remove;
    public static int pixIcon = R.drawable.pix_icon;
}
