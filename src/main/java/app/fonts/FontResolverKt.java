/*
 * Fills in default font arguments chosen by a bit mask, then resolves the font through the given
 * FontFamily.Resolver.
 */
package app.fonts;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

import runtime.AnimatedState;

public final class FontResolverKt {

    // Each set bit in mask marks an argument that takes its default value.
    public static AnimatedState resolve$default(
            FontFamily.Resolver resolver, FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, int mask, Object marker) {
        // A non-null marker is rejected with UnsupportedOperationException before any argument is
        // touched.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resolve-DPcqOEQ");
        }
        // With mask 6, fontWeight and fontStyle take their defaults while fontFamily and
        // fontSynthesis keep the caller's values; higher bits are ignored.
        if ((mask & 1) != 0) {
            fontFamily = null;
        }
        if ((mask & 2) != 0) {
            fontWeight = FontWeight.b.e();
        }
        if ((mask & 4) != 0) {
            fontStyle = FontStyle.b.b();
        }
        if ((mask & 8) != 0) {
            fontSynthesis = FontSynthesis.b.a();
        }
        return resolver.a(fontFamily, fontWeight, fontStyle, fontSynthesis);
    }
}
