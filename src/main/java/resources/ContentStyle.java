/*
 * Maps field names to string resource ids, each copied from R when the class is first loaded;
 * reassigning a field at runtime changes the id for every later reader.
 */
package resources;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ContentStyle {
    public static int a = R.string.location_not_now;
    /**
     * Separate from defaultActionRes below: each field reads its own resource.
     */
    public static int defaultAction = R.string.defaultAction;
    public static int defaultActionRes = R.string.defaultActionRes;
    public static int defaultErrorMessage = R.string.defaultErrorMessage;
    public static int defaultMessage = R.string.defaultMessage;
    public static int defaultTitle = R.string.defaultTitle;
    public static int describedErrorTitle = R.string.describedErrorTitle;
    public static int dialogButtonText = R.string.dialogButtonText;
    /**
     * Same id as sharedres.ContentStyle.errorButtonLabel, so both classes give one text.
     */
    public static int errorButtonLabel = R.string.errorButtonLabel;
    public static int errorMessage = R.string.errorMessage;
    public static int errorTitle = R.string.errorTitle;
    public static int generalErrorTitle = R.string.generalErrorTitle;
    public static int i = R.string.location_allow;
    /**
     * Reads the retry string, the same id as ButtonStyle.retry, whatever the field's name.
     */
    public static int mainAction = R.string.retry;
    public static int message = R.string.message;
    public static int messageStyle = R.string.messageStyle;
    public static int s_generic_error_message = R.string.s_generic_error_message;
    public static int title = R.string.title;
    public static int titleStyle = R.string.titleStyle;
    public static int viewOrderActionRes = R.string.viewOrderActionRes;
}
