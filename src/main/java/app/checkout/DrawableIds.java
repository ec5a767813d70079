package app.checkout;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

    /**
     * Not final, so callers read the current value instead of an inlined constant, and the value
     * can be reassigned at runtime.
     */
    public static int drawableIdA = 2131230945;

    public static int drawableIdB = 2131230946;

    public static int drawableIdC = 2131230985;

    public static int drawableIdD = 2131231048;

    public static int drawableIdE = 2131231143;
}
