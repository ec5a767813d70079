package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

/** How long a snackbar stays on screen. */
enum class SnackbarDuration {
    Short,
    Long,
    Indefinite,
}
