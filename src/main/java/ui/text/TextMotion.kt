package ui.text

/**
 * Motion settings of text: the font [linearity] and whether glyphs use subpixel positioning.
 */
class TextMotion(
    /**
     * Linearity applied to the font.
     */
    val linearity: Linearity,

    /**
     * Whether glyph positions may fall between whole pixels.
     */
    val subpixelTextPositioning: Boolean
) {

    /**
     * Private constructor: the companion values are the only Linearity instances that can exist.
     */
    @JvmInline
    value class Linearity private constructor(private val value: Int) {

        companion object {
            val linear = Linearity(1)
            val fidelity = Linearity(2)
            val low = Linearity(3)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        if (linearity != other.linearity) return false
        if (subpixelTextPositioning != other.subpixelTextPositioning) return false

        return true
    }

    override fun hashCode(): Int {
        var result = linearity.hashCode()
        result = 31 * result + subpixelTextPositioning.hashCode()
        return result
    }

    /**
     * Matches by equality against the two presets, so any other pairing, such as fidelity with
     * subpixel positioning, prints "Invalid".
     */
    override fun toString(): String {
        return when (this) {
            staticMotion -> "TextMotion.Static"
            animatedMotion -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    companion object {

        /**
         * Motion for text that is not animated.
         */
        val static: TextMotion
            get() = staticMotion

        /**
         * Fidelity linearity with glyphs snapped to whole pixels; animatedMotion pairs linear
         * linearity with subpixel positioning.
         */
        private val staticMotion: TextMotion = TextMotion(
            linearity = Linearity.fidelity,
            subpixelTextPositioning = false
        )

        /**
         * Motion for animated text.
         */
        private val animatedMotion: TextMotion = TextMotion(
            linearity = Linearity.linear,
            subpixelTextPositioning = true
        )
    }
}
