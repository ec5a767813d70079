package app.ui.theme;

/**
 * The base of the View-style theme colour lookups ({@link ThemeColors}); it holds nothing of its own.
 */
public class ThemeBase {
}
