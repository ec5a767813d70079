package app.fonts

import android.graphics.Typeface

/**
 * Utility class for creating [Typeface] instances.
 */
internal object TypefaceCreator {
    /**
     * Creates a [Typeface] instance with the given [finalFontWeight] and [finalFontStyle].
     */
    fun createWithWeight(
        typeface: Typeface,
        finalFontWeight: Int,
        finalFontStyle: Boolean,
    ): Typeface = Typeface.create(typeface, finalFontWeight, finalFontStyle)
}
