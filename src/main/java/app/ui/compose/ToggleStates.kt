/*
 * Maps true to the On toggle state and false to Off.
 */
package app.ui.compose

import androidx.compose.ui.state.ToggleableState

fun toToggleState(value: Boolean) = if (value) ToggleableState.On else ToggleableState.Off
