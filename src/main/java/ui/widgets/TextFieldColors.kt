package ui.widgets

import androidx.compose.runtime.Stable
import ui.material.TextFieldColorsBase

@Stable
interface TextFieldColors : TextFieldColorsBase
