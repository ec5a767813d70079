package designresources;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class DimenIds {
    public static int dialogPaddingHorizontal = R.dimen.dialogPaddingHorizontal;
    public static int dialogPaddingVertical = R.dimen.dialogPaddingVertical;
}
