package chiplabels;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ChipStrings {
    public static int firstChipLabel = R.string.firstChipLabel;
    public static int secondChipLabel = R.string.secondChipLabel;
}
