package strings;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ProductStrings {
    public static int minimumText = R.string.minimumText;
    public static int selectedText = R.string.selectedText;
    public static int size = R.string.size;
}
