/*
 * Material chip that shows a title taken from XML or set in code. Construction reads the custom
 * title attribute, swaps in a chip drawable built from the default style, hides the checked icon,
 * drops the minimum touch-target size, and then resets padding.
 */
package ui.chip

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import designsystem.AttrIds
import designsystem.StyleIds
import designsystem.StyleableIds
import designtokens.DimenIds

class TitledChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.chipStyle
) : Chip(context, attrs, defStyleAttr) {

    /**
     * Backing value for title; before init sets it, the getter reports it as an empty string.
     */
    private var titleText: String? = null

    /**
     * Setting title also sets the chip's shown text; text set directly on the chip leaves title
     * unchanged.
     */
    var title: String
        get() = titleText.orEmpty()
        set(value) {
            titleText = value
            text = value
        }

    /**
     * Reads only the given attribute set with no default style, so a title coming from a theme or
     * style is not seen. recycle in finally frees the TypedArray even when reading throws.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            StyleableIds.TitledChipAttr,
            0,
            0
        ).apply {
            try {
                title = getString(StyleableIds.TitledChipAttr_gmuts_title).orEmpty()
            } finally {
                recycle()
            }
        }

        // Built with null attrs, so XML attributes other than the title do not reach the new
        // drawable; defStyleRes comes from the companion.
        val chipDrawable = ChipDrawable.createFromAttributes(context, null, defStyleAttr, defStyleRes)
        setChipDrawable(chipDrawable)
        // The checked icon is both hidden and cleared, so selecting the chip shows no icon.
        isCheckedIconVisible = false
        checkedIcon = null
        // Keeps the chip at its drawn size instead of enlarging its bounds to the minimum touch
        // target.
        setEnsureMinTouchTargetSize(false)
        resetPadding()
    }

    /**
     * Must run after setChipDrawable, because these setters act on the current drawable and
     * override the padding it arrived with. Icon and text padding become zero, and start and end
     * use the same dimension.
     */
    private fun resetPadding() {
        iconStartPadding = 0f
        iconEndPadding = 0f
        textStartPadding = 0f
        textEndPadding = 0f
        setChipStartPaddingResource(DimenIds.gmuts_quantity_chip_horizontal_padding)
        setChipEndPaddingResource(DimenIds.gmuts_quantity_chip_horizontal_padding)
    }

    private companion object {
        private val defStyleRes: Int = StyleIds.Chip
    }
}
