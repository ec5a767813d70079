package foundation;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class BaseStringIds {
    public static int base_save = R.string.base_save;
    public static int base_skip = R.string.base_skip;
}
