/*
 * Four static helpers, each of which returns its second argument as given.
 */
package app.fonts;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.s_2;

// Default implementations: every value is passed through unchanged.
public final class FontScopeKt {

    /**
     * None of the four methods reads the s_2 receiver, so a null receiver or a null fontFamily
     * comes back without error.
     */
    public static FontFamily fontFamily(s_2 receiver, FontFamily fontFamily) {
        return fontFamily;
    }

    public static int fontStyle(s_2 receiver, int fontStyle) {
        return fontStyle;
    }

    public static int fontSynthesis(s_2 receiver, int fontSynthesis) {
        return fontSynthesis;
    }

    public static FontWeight fontWeight(s_2 receiver, FontWeight fontWeight) {
        return fontWeight;
    }
}
