package ui.screen;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ColorTokens {
    public static int defaultErrorMessage = R.string.defaultErrorMessage;
    public static int defaultSubtitle = R.string.defaultSubtitle;
    public static int defaultTitle = R.string.defaultTitle;
    public static int emptyAction = R.string.emptyAction;
    public static int emptyTitle = R.string.emptyTitle;
    public static int notFoundActionLabel = R.string.notFoundActionLabel;
    public static int notFoundMessage = R.string.notFoundMessage;
}
