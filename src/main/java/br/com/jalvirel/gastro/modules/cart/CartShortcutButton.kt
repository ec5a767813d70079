/*
 * Shows the cart shortcut button, which fades in and out with the state's isVisible flag. The
 * public composable picks one of two private overloads. In inspection mode it uses a fixed sample
 * state; otherwise the state comes from a Hilt-provided view model. Both overloads pass the state
 * to the widget CartShortcutButton.
 */
package br.com.jalvirel.gastro.modules.cart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import br.com.jalvirel.gastro.modules.cart.ui.widgets.CartShortcutButton
import app.cart.shortcut.CartShortcutButton as CartShortcutButtonState
import app.util2.formatCurrency
import app.cart.progress.FreeDeliveryProgressData

@Composable
fun CartShortcutButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
) {
  // Preview rendering uses a hardcoded state (total 10.0 formatted, quantity "1", free delivery
  // completed) instead of requesting a Hilt view model.
  if (LocalInspectionMode.current) {
    CartShortcutButtonImpl(
      modifier = modifier,
      state = CartShortcutButtonState(
        total = 10.0.formatCurrency(),
        quantity = "1",
        freeDeliveryProgressData = FreeDeliveryProgressData.Completed(10.0),
      ),
      onClick = onClick,
    )
  } else {
    // Without a state argument, this call can only match the view-model overload, whose model
    // defaults to hiltViewModel().
    CartShortcutButtonImpl(modifier, onClick = onClick)
  }
}

@Composable
private fun CartShortcutButtonImpl(
  modifier: Modifier = Modifier,
  state: CartShortcutButtonState,
  onClick: () -> Unit = {},
) {
  AnimatedVisibility(visible = state.isVisible) {
    CartShortcutButton(
      modifier = modifier,
      data = state,
      onClick = onClick,
    )
  }
}

@Composable
private fun CartShortcutButtonImpl(
  modifier: Modifier = Modifier,
  model: CartShortcutButtonViewModel = hiltViewModel(),
  onClick: () -> Unit = {},
) {
  // Recomposes whenever the view model's StateFlow emits a new shortcut state.
  val state by model.state.collectAsState()
  AnimatedVisibility(visible = state.isVisible) {
    CartShortcutButton(
      modifier = modifier,
      data = state,
      onClick = onClick,
    )
  }
}
