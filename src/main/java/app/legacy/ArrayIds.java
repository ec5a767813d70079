package app.legacy;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class ArrayIds {
    public static int ADDRESS_TYPES = R.array.ADDRESS_TYPES;
}
