package cardstrings;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class EditCardStrings {
    public static int cancel = R.string.cancel;
    public static int cardNameLabel = R.string.cardNameLabel;
    public static int cardNamePlaceholder = R.string.cardNamePlaceholder;
    public static int save = R.string.save;
    public static int title = R.string.editCardButton;
}
