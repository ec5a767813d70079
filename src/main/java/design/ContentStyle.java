package design;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ContentStyle {
    public static int defaultErrorMessage = R.string.defaultErrorMessage;
    public static int defaultErrorTitle = R.string.defaultErrorTitle;
    public static int genericError = R.string.genericError;
    public static int genericErrorAction = R.string.genericErrorAction;
    public static int genericErrorSecondaryAction = R.string.genericErrorSecondaryAction;
    public static int genericErrorTitle = R.string.genericErrorTitle;
}
