package pix;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class PixRes {
    public static int expiredTitle = R.string.expiredTitle;
    public static int secondaryAction = R.string.secondaryAction;
}
