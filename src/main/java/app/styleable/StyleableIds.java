/*
 * Holds attribute resource id arrays and one id as public static mutable fields shared by all
 * callers.
 */
package app.styleable;

/**
 * Arrays of attribute resource ids.
 */
public final class StyleableIds {

    /**
     * Not initialized here, so it holds 0 until assigned.
     */
    public static int pendingId;

    /**
     * Every array here lists its ids in ascending order. bottomSheetAttrs and iconAttrs share
     * their first id, as do shapeAttrs and labelAttrs.
     */
    public static int[] bottomSheetAttrs = new int[] {
        16843173, 16843551, 16844359, 2130968629, 2130969229
    };

    public static int[] chipAttrs = new int[] {
        2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111
    };

    public static int[] textAttrs = new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969103, 2130969112, 2130969113,
        2130969114, 2130969836
    };

    public static int[] viewAttrs = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };

    public static int[] iconAttrs = new int[] {
        16843173, 16844052
    };

    public static int[] shapeAttrs = new int[] {
        16842948, 16842987, 16842993, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
        2130969244, 2130969564, 2130969616, 2130969631
    };

    public static int[] labelAttrs = new int[] {
        16842948
    };
}
