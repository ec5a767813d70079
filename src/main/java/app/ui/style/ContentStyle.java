package app.ui.style;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ContentStyle {
    public static int errorAction = R.string.errorAction;
    public static int errorMessage = R.string.errorMessage;
    public static int errorTitle = R.string.errorTitle;
}
