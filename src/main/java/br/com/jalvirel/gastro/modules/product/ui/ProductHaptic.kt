/*
 * Plays a device haptic for the product choosing screen's HapticState. The state is first turned
 * into an event: LimitHaptic becomes an already-consumed event, and every other value becomes a
 * triggered event that carries itself. That event goes to EventEffect, which maps the triggered
 * value to a HapticFeedbackConstants code and performs it on the current view. onHapticDone is
 * passed as the consumption callback.
 */
package br.com.jalvirel.gastro.modules.product.ui

import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect
import ui.eventstate.EventState
import ui.eventstate.consumed
import ui.eventstate.triggered

@Composable
fun ProductHapticEffect(
    haptic: ProductState.Choosing.HapticState,
    onHapticDone: () -> Unit,
) {
    // Below API 23 nothing is composed, so no feedback plays and EventEffect never receives
    // onHapticDone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val view = LocalView.current

        EventEffect(
            event = haptic.eventState(),
            onConsumed = onHapticDone,
        ) { hapticState ->
            view.performHapticFeedback(
                hapticState.feedbackConstant(),
            )
        }
    }
}

@RequiresApi(Build.VERSION_CODES.M)
private fun ProductState.Choosing.HapticState.feedbackConstant(): Int =
    when (this) {
        ProductState.Choosing.HapticState.NoHaptic -> HapticFeedbackConstants.CONTEXT_CLICK
        ProductState.Choosing.HapticState.RangeHaptic ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                HapticFeedbackConstants.CONFIRM
            } else {
                HapticFeedbackConstants.KEYBOARD_TAP
            }
        ProductState.Choosing.HapticState.ErrorHaptic ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                HapticFeedbackConstants.REJECT
            } else {
                HapticFeedbackConstants.LONG_PRESS
            }
        else -> HapticFeedbackConstants.CONTEXT_CLICK
    }

private fun ProductState.Choosing.HapticState.eventState(): EventState<ProductState.Choosing.HapticState> =
    when (this) {
        // LimitHaptic yields consumed() instead of a triggered event, so the effect never performs
        // feedback for it.
        ProductState.Choosing.HapticState.LimitHaptic -> consumed()
        else -> triggered(this)
    }
