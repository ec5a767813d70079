/*
 * Holds five public static int values that are not final, so each can be reassigned while the
 * program runs.
 */
package app.home;

public final class HomeStrings {
    public static int homeTitle = 2131886349;
    public static int homeSubtitle = 2131886558;
    public static int homeEmptyMessage = 2131886559;
    public static int homeErrorMessage = 2131886560;
    public static int homeRetryLabel = 2131886561;
}
