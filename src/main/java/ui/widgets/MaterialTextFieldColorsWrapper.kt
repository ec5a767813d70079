package ui.widgets

// Exposes Material text field colors through the app's TextFieldColors.
internal data class MaterialTextFieldColorsWrapper(
    val materialTextFieldColors: androidx.compose.material.TextFieldColors
) : TextFieldColors, androidx.compose.material.TextFieldColors by materialTextFieldColors
