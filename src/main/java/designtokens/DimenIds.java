package designtokens;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class DimenIds {
    public static int gmuts_quantity_chip_horizontal_padding = R.dimen.gmuts_quantity_chip_horizontal_padding;
}
