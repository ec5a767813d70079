/*
 * Turns the company and order ids from saved navigation state into one launch event, held in a
 * StateFlow until the UI reports it consumed.
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ui.eventstate.EventState
import ui.eventstate.consumed
import ui.eventstate.neither
import ui.eventstate.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.timing2.EventListener

class IxmeTiaLauncherViewModel(
  private val logger: EventListener,
  savedStateHandle: SavedStateHandle,
): ViewModel() {

  sealed interface LaunchEvent {
    data class LaunchIxmeTia(val companyId: String, val orderId: String?): LaunchEvent
  }

  private val mutableEvents = MutableStateFlow<EventState<LaunchEvent>>(neither())
  val events: StateFlow<EventState<LaunchEvent>> = mutableEvents


  init {
    // A missing company id becomes an empty string, while a missing order id stays null.
    val companyId = savedStateHandle.get<String>("company_id") ?: ""
    val orderId = savedStateHandle.get<String>("order_id")
    mutableEvents.value = triggered(LaunchEvent.LaunchIxmeTia(companyId, orderId))
  }


  fun consumedEvent() {
    logger.onEvent("Launching IxmeTia from compose: ${mutableEvents.value}")
    // Replacing the event with consumed after logging stops a later recomposition from launching
    // again.
    mutableEvents.value = consumed()
  }
}
