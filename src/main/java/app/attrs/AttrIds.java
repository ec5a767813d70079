/*
 * Holds public static, non-final int arrays of attribute ids, one per widget kind, plus a counter
 * field; any caller can replace or edit them.
 */
package app.attrs;

/** Attribute id arrays in the order their styleable indexes expect. */
public final class AttrIds {
  /**
   * No initializer is given, so the field starts at 0.
   */
  public static int attrCount;

  public static int[] toolbarAttrs =
      new int[] {16843173, 16843551, 16844359, 2130968629, 2130969229};

  public static int[] chipAttrs =
      new int[] {
        2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111
      };

  public static int[] buttonAttrs =
      new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969103, 2130969112, 2130969113,
        2130969114, 2130969836
      };

  public static int[] textAttrs =
      new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
      };

  /**
   * Its first id, 16843173, is also the first entry of toolbarAttrs.
   */
  public static int[] imageAttrs = new int[] {16843173, 16844052};

  public static int[] drawerAttrs = new int[] {2130969665};
}
