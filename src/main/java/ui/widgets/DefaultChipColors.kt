/*
 * Holds chip colors and picks each one from the enabled flag and, for selectable chips, the
 * selected flag, with disabled always taking precedence over selected. No color animates: every
 * getter wraps its pick in rememberUpdatedState, so changes show on the next recomposition.
 */
package ui.widgets

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Optional colors default to earlier parameters: leadingIconColor to contentColor, and
 * selectedLeadingIconColor to leadingIconColor. With only the four required colors, a selected
 * chip therefore looks like an unselected one.
 */
internal class DefaultChipColors(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledContentColor: Color,
    private val leadingIconColor: Color = contentColor,
    private val selectedBackgroundColor: Color = backgroundColor,
    private val selectedContentColor: Color = contentColor,
    private val disabledLeadingIconColor: Color = disabledContentColor,
    private val selectedLeadingIconColor: Color = leadingIconColor
) : ChipColors {

    /**
     * Example: enabled=false with selected=true returns disabledLeadingIconColor, because the
     * selected flag only matters once the chip is enabled.
     */
    @Composable
    override fun leadingIconColor(enabled: Boolean, selected: Boolean): State<Color> {
        return rememberUpdatedState(
            when {
                !enabled -> disabledLeadingIconColor
                !selected -> leadingIconColor
                else -> selectedLeadingIconColor
            }
        )
    }

    /**
     * Plain-chip overload, so the selected colors are never consulted.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)
    }

    @Composable
    override fun backgroundColor(enabled: Boolean, selected: Boolean): State<Color> {
        return rememberUpdatedState(
            when {
                !enabled -> disabledBackgroundColor
                !selected -> backgroundColor
                else -> selectedBackgroundColor
            }
        )
    }

    /**
     * Also backs leadingIconContentColor from ChipColors, so plain chips never use
     * leadingIconColor or disabledLeadingIconColor.
     */
    @Composable
    override fun contentColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(if (enabled) contentColor else disabledContentColor)
    }

    /**
     * Uses the same order as the other selectable getters: disabled first, then unselected, then
     * selected.
     */
    @Composable
    override fun contentColor(enabled: Boolean, selected: Boolean): State<Color> {
        return rememberUpdatedState(
            when {
                !enabled -> disabledContentColor
                !selected -> contentColor
                else -> selectedContentColor
            }
        )
    }

    /**
     * Compares all nine colors, including those filled from defaults. A chip built with an
     * explicit leadingIconColor equal to contentColor therefore equals one that relied on the
     * default.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultChipColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        if (leadingIconColor != other.leadingIconColor) return false
        if (selectedBackgroundColor != other.selectedBackgroundColor) return false
        if (selectedContentColor != other.selectedContentColor) return false
        if (disabledLeadingIconColor != other.disabledLeadingIconColor) return false
        if (selectedLeadingIconColor != other.selectedLeadingIconColor) return false

        return true
    }

    /**
     * Folds the same nine fields in equals order, so equal instances hash alike. Keep equals,
     * hashCode and toString in step when adding a color.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        result = 31 * result + leadingIconColor.hashCode()
        result = 31 * result + selectedBackgroundColor.hashCode()
        result = 31 * result + selectedContentColor.hashCode()
        result = 31 * result + disabledLeadingIconColor.hashCode()
        result = 31 * result + selectedLeadingIconColor.hashCode()
        return result
    }

    /**
     * Prints every color, including those filled from defaults.
     */
    override fun toString(): String {
        return "DefaultChipColors(backgroundColor=$backgroundColor" +
            ", contentColor=$contentColor" +
            ", disabledBackgroundColor=$disabledBackgroundColor" +
            ", disabledContentColor=$disabledContentColor" +
            ", leadingIconColor=$leadingIconColor" +
            ", selectedBackgroundColor=$selectedBackgroundColor" +
            ", selectedContentColor=$selectedContentColor" +
            ", disabledLeadingIconColor=$disabledLeadingIconColor" +
            ", selectedLeadingIconColor=$selectedLeadingIconColor)"
    }

}
