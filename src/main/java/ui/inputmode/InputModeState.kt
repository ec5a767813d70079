/*
 * Keeps the current InputMode in Compose state, so code that reads inputMode recomposes when
 * setInputMode replaces it.
 */
package ui.inputmode

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * State implementation of [InputModeHolder].
 * */
internal class InputModeState(
  initialInputMode: InputMode,
  private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeHolder {
  /**
   * Starts at the given initial mode, and only setInputMode changes it.
   */
  private var inputModeState by mutableStateOf(initialInputMode)

  override val inputMode: InputMode get() = inputModeState

  fun setInputMode(inputMode: InputMode) {
    inputModeState = inputMode
  }
}
