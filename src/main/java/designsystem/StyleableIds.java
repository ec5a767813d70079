package designsystem;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class StyleableIds {
    public static int[] TitledChipAttr = R.styleable.TitledChipAttr;
    public static int TitledChipAttr_gmuts_title = R.styleable.TitledChipAttr_gmuts_title;
}
