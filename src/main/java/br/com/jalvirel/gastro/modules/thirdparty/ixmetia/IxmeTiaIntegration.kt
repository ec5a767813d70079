/*
 * Forwards the launcher ViewModel's one-shot event to a callback by collecting its state, passing
 * only LaunchIxmeTia events to onEvent and reporting consumption back to the ViewModel.
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaLauncherViewModel.LaunchEvent

@Composable
internal fun IxmeTiaLauncher(
  model: IxmeTiaLauncherViewModel = hiltViewModel(),
  onEvent: (LaunchEvent.LaunchIxmeTia) -> Unit
) {
  val events by model.events.collectAsState()
  EventEffect(
    event = events,
    onConsumed = model::consumedEvent
  ) { event ->
    if (event is LaunchEvent.LaunchIxmeTia) {
      onEvent(event)
    }
  }
}
