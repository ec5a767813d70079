package app.fonts

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

/**
 * Creates a [Typeface] instance.
 */
internal interface TypefaceFactory {
    /**
     * Creates a [Typeface] instance corresponding to the given weight and style.
     *
     * @param fontWeight The font weight.
     * @param fontStyle The font style.
     * @return A [Typeface] instance corresponding to the given [fontWeight] and [fontStyle].
     */
    fun createTypefaceByWeight(
        fontWeight: FontWeight,
        fontStyle: Int,
    ): Typeface

    /**
     * Creates a [Typeface] instance corresponding to the given weight, style and name.
     *
     * @param name The [GenericFontFamily].
     * @param fontWeight The font weight.
     * @param fontStyle The font style.
     *
     * @return A [Typeface] instance corresponding to the given [fontWeight] and [fontStyle].
     */
    fun createTypeface(
        name: GenericFontFamily,
        fontWeight: FontWeight,
        fontStyle: Int,
    ): Typeface
}
