package app.design;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class StyleableIds {
    public static int[] ImageCard = R.styleable.ImageCard;
    public static int ImageCard_android_src = R.styleable.ImageCard_android_src;
}
