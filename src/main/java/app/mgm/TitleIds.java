package app.mgm;

/** String resource id used by the member-get-member screen. */
public final class TitleIds {
  /**
   * Not final, so callers read the field's current value instead of an inlined constant.
   */
  public static int titleRes = 2131886702;
}
