/*
 * Supplies checkbox colors for each toggle state and enabled flag, animating changes while enabled
 * and switching at once while disabled. When enabled, Indeterminate shares the checked colors.
 * When disabled, it has its own box and border colors. equals, hashCode and toString all cover the
 * same eleven colors.
 */
package ui.widgets

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween

/**
 * Holds fixed colors and reads no theme, so callers resolve theme colors before construction.
 */
internal class DefaultCheckboxColors(
    private val checkedCheckmarkColor: Color,
    private val uncheckedCheckmarkColor: Color,
    private val checkedBoxColor: Color,
    private val uncheckedBoxColor: Color,
    private val disabledCheckedBoxColor: Color,
    private val disabledUncheckedBoxColor: Color,
    private val disabledIndeterminateBoxColor: Color,
    private val checkedBorderColor: Color,
    private val uncheckedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val disabledIndeterminateBorderColor: Color
) : CheckboxColors {
    /**
     * Takes no enabled flag, so the checkmark animates even on a disabled checkbox. Every state
     * except Off uses the checked color.
     */
    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color> {
        val target = if (state == ToggleableState.Off) {
            uncheckedCheckmarkColor
        } else {
            checkedCheckmarkColor
        }
        // Shorter animation towards the checked and indeterminate states
        val duration = if (state == ToggleableState.Off) 100 else 50
        // animateColorAsState keeps its running value across recompositions and starts a new
        // animation whenever target changes.
        return animateColorAsState(target, tween(durationMillis = duration))
    }

    /**
     * When enabled, On and Indeterminate share checkedBoxColor. When disabled, each of the three
     * states has its own color.
     */
    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = if (enabled) {
            when (state) {
                ToggleableState.On, ToggleableState.Indeterminate -> checkedBoxColor
                ToggleableState.Off -> uncheckedBoxColor
            }
        } else {
            when (state) {
                ToggleableState.On -> disabledCheckedBoxColor
                ToggleableState.Indeterminate -> disabledIndeterminateBoxColor
                ToggleableState.Off -> disabledUncheckedBoxColor
            }
        }
        // Only the enabled path animates, taking 100 ms towards Off and 50 ms otherwise. The
        // disabled path returns rememberUpdatedState, which just holds the latest target, so the
        // color jumps.
        return if (enabled) {
            val duration = if (state == ToggleableState.Off) 100 else 50
            animateColorAsState(target, tween(durationMillis = duration))
        } else {
            rememberUpdatedState(target)
        }
    }

    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = if (enabled) {
            when (state) {
                ToggleableState.On, ToggleableState.Indeterminate -> checkedBorderColor
                ToggleableState.Off -> uncheckedBorderColor
            }
        } else {
            when (state) {
                ToggleableState.On, ToggleableState.Off -> disabledBorderColor
                ToggleableState.Indeterminate -> disabledIndeterminateBorderColor
            }
        }
        return if (enabled) {
            // Example: going from Off to On while enabled makes checkedBorderColor the target, and
            // the color blends there over 50 ms.
            val duration = if (state == ToggleableState.Off) 100 else 50
            animateColorAsState(target, tween(durationMillis = duration))
        } else {
            rememberUpdatedState(target)
        }
    }

    /**
     * Value equality over all eleven colors, so two instances built from the same colors compare
     * equal. Any new color field must be added here, in hashCode and in toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultCheckboxColors) return false

        if (checkedCheckmarkColor != other.checkedCheckmarkColor) return false
        if (uncheckedCheckmarkColor != other.uncheckedCheckmarkColor) return false
        if (checkedBoxColor != other.checkedBoxColor) return false
        if (uncheckedBoxColor != other.uncheckedBoxColor) return false
        if (disabledCheckedBoxColor != other.disabledCheckedBoxColor) return false
        if (disabledUncheckedBoxColor != other.disabledUncheckedBoxColor) return false
        if (disabledIndeterminateBoxColor != other.disabledIndeterminateBoxColor) return false
        if (checkedBorderColor != other.checkedBorderColor) return false
        if (uncheckedBorderColor != other.uncheckedBorderColor) return false
        if (disabledBorderColor != other.disabledBorderColor) return false
        if (disabledIndeterminateBorderColor != other.disabledIndeterminateBorderColor) return false
        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold over the same fields in the same order as equals, which keeps equal
        // objects at equal hashes.
        var result = checkedCheckmarkColor.hashCode()
        result = 31 * result + uncheckedCheckmarkColor.hashCode()
        result = 31 * result + checkedBoxColor.hashCode()
        result = 31 * result + uncheckedBoxColor.hashCode()
        result = 31 * result + disabledCheckedBoxColor.hashCode()
        result = 31 * result + disabledUncheckedBoxColor.hashCode()
        result = 31 * result + disabledIndeterminateBoxColor.hashCode()
        result = 31 * result + checkedBorderColor.hashCode()
        result = 31 * result + uncheckedBorderColor.hashCode()
        result = 31 * result + disabledBorderColor.hashCode()
        result = 31 * result + disabledIndeterminateBorderColor.hashCode()
        return result
    }

    /**
     * Lists every color by name for debugging output.
     */
    override fun toString(): String {
        return "DefaultCheckboxColors(checkedCheckmarkColor=$checkedCheckmarkColor" +
            ", uncheckedCheckmarkColor=$uncheckedCheckmarkColor" +
            ", checkedBoxColor=$checkedBoxColor" +
            ", uncheckedBoxColor=$uncheckedBoxColor" +
            ", disabledCheckedBoxColor=$disabledCheckedBoxColor" +
            ", disabledUncheckedBoxColor=$disabledUncheckedBoxColor" +
            ", disabledIndeterminateBoxColor=$disabledIndeterminateBoxColor" +
            ", checkedBorderColor=$checkedBorderColor" +
            ", uncheckedBorderColor=$uncheckedBorderColor" +
            ", disabledBorderColor=$disabledBorderColor" +
            ", disabledIndeterminateBorderColor=$disabledIndeterminateBorderColor)"
    }
}
