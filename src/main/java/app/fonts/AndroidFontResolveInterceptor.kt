/*
 * Adds the system font weight adjustment to each requested weight, clamped to 1..1000.
 */
package app.fonts

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.PlatformResolveInterceptor

internal data class AndroidFontResolveInterceptor(
    private val fontWeightAdjustment: Int,
) : PlatformResolveInterceptor {
    /**
     * Zero and Int.MAX_VALUE skip it; otherwise an adjustment of 300 maps 400 to 700 and 900 to
     * 1000.
     */
    override fun interceptFontWeight(fontWeight: FontWeight): FontWeight =
        if (fontWeightAdjustment == 0 || fontWeightAdjustment == Int.MAX_VALUE) {
            fontWeight
        } else {
            FontWeight((fontWeight.weight + fontWeightAdjustment).coerceIn(1, 1000))
        }
}
