/*
 * Holds theme resource ids as public static non-final ints, so any code can read or reassign them.
 */
package app.ids;

public final class ThemeIds {
    public static int themeDefault = 2131886253;
    public static int themeDialog = 2131886467;
    public static int themeSheet = 2131886468;
    public static int themeCard = 2131886486;
    public static int themeChip = 2131886487;
    public static int themeText = 2131887002;
    public static int themeTitle = 2131887004;
}
