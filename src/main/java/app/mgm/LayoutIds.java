package app.mgm;

/** Resource id used by the member-get-member screen. */
public final class LayoutIds {
  /**
   * Not final, so callers read the field's current value instead of an inlined constant.
   */
  public static int layoutId = 2131231004;
}
