/*
 * Joins a Hilt view model to QuavoTorScreen. The model supplies the state and most click handlers,
 * and the caller supplies the dismiss and link callbacks.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import br.com.jalvirel.gastro.modules.pix.feature.reminder.ui.QuavoTorScreen
import br.com.jalvirel.gastro.modules.pix.feature.reminder.ui.QuavoTorViewModel

@Composable
internal fun QuavoTorImpl(
  model: QuavoTorViewModel = hiltViewModel(),
  onDismiss: () -> Unit = {},
  onUri: (Uri) -> Unit = {},
    ) {
  val lifecycleOwner = LocalLifecycleOwner.current
  val uiState = model.uiState.collectAsStateWithLifecycle()
  LaunchedEffect(lifecycleOwner) {
    // Runs onRetryClicked each time the lifecycle reaches STARTED, such as on returning from an
    // app opened through onUri, and cancels it when the lifecycle drops below STARTED.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      model.onRetryClicked()
    }
  }
  // The primary click only clears the model's event and does not close the sheet.
  QuavoTorScreen(
    modifier = Modifier.fillMaxWidth(),
    state = uiState.value,
    onPrimaryClick = model::clearEvent,
    onSecondaryClick = model::onCopyQrCodeClicked,
    onTertiaryClick = model::onCloseClicked,
    onUriSelected = onUri,
    onFooterClick = onDismiss,
  )
  DisposableEffect(lifecycleOwner) {
    // Tracking fires once, when the screen leaves composition or the lifecycle owner changes.
    onDispose(model::trackPixInfoView)
  }
}
