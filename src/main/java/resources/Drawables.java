package resources;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class Drawables {
    public static int callToActionIcon = R.drawable.call_to_action_icon;
    public static int errorImage = R.drawable.error_image;
}
