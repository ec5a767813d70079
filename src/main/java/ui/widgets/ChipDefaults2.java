/*
 * Default chip settings that ignore the option: enabled is always true and the text is always
 * null.
 */
package ui.widgets;

public final class ChipDefaults2 {

    public static boolean defaultEnabled(final OptionItem option) {
        return true;
    }

    public static String defaultText(final OptionItem option) {
        return null;
    }
}
