package res;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ArrayIds {
    public static int gmail_prefixes = R.array.gmail_prefixes;
    public static int hotmail_prefixes = R.array.hotmail_prefixes;
    public static int outlook_prefixes = R.array.outlook_prefixes;
    public static int yahoo_prefixes = R.array.yahoo_prefixes;
}
