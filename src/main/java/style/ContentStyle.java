package style;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ContentStyle {
    public static int dialogTitle = R.string.dialogTitle;
    public static int infoConfirm = R.string.infoConfirm;
}
