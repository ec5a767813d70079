/*
 * Theme attribute ids that ThemeColors tries, in order, when it resolves its two colors.
 */
package app.ui.theme;

public final class ThemeAttrs {

    public static int primaryColorAttr = 2130968666;

    public static int colorAccentAttr = 2130968668;

    public static int titleColorAttr = 2130968834;

    public static int secondaryColorAttr = 2130969804;
}
