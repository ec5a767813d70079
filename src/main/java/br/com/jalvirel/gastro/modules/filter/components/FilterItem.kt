/*
 * Builds a checkable Material chip whose drawable, text appearance and paddings come from a fixed
 * style resource instead of the theme's chip style. The constructor first reads the text
 * appearance from the styled attributes. It then swaps in a ChipDrawable built from defStyleRes
 * and reapplies the text appearance. Finally it flattens the paddings and turns off touch-target
 * enlargement.
 */
package br.com.jalvirel.gastro.modules.filter.components

import android.content.Context
import android.util.AttributeSet
import app.design.DimenIds
import app.legacy.StyleAttrs
import app.legacy.StyleIds
import app.legacy.StyleableIds
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable

class FilterItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = StyleAttrs.chipStyle,
    defStyleRes: Int = defaultStyleRes
) : Chip(context, attrs, defStyleAttr) {

    companion object {
        private val defaultStyleRes = StyleIds.FilterItem
        private val defaultStyleAttr = StyleIds.FilterItem_Secondary
    }

    init {
        var textAppearanceStyleRes = 0

        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            StyleableIds.FilterItem,
            defStyleAttr,
            defStyleRes
        )
        try {
            if (styledAttributes.hasValue(StyleableIds.FilterItem_android_textAppearance)) {
                textAppearanceStyleRes = styledAttributes.getResourceId(StyleableIds.FilterItem_android_textAppearance, 0)
            }
        } finally {
            styledAttributes.recycle()
        }

        // Passing 0 as the style attribute means only attrs and defStyleRes feed the drawable, and
        // the text appearance is set afterwards so it lands on this new drawable.
        val chipDrawable = ChipDrawable.createFromAttributes(context, attrs, 0, defStyleRes)
        setChipDrawable(chipDrawable)

        if (textAppearanceStyleRes != 0) {
            setTextAppearanceResource(textAppearanceStyleRes)
        }

        resetPaddings()
        isCheckable = true
        isClickable = true
        // Keeps the chip at its drawn size instead of padding it out to the minimum touch target.
        setEnsureMinTouchTargetSize(false)
    }

    private fun resetPaddings() {
        iconStartPadding = 0f
        iconEndPadding = 0f
        textStartPadding = 0f
        textEndPadding = 0f
        setChipStartPaddingResource(DimenIds.chipHorizontalPadding)
        setChipEndPaddingResource(DimenIds.chipHorizontalPadding)
    }

}
