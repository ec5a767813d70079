package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

/** How long a snackbar stays on screen. */
enum class SnackbarDuration {
    Short,
    Long,
    Indefinite,
}

/** The time on screen: 4 s for Short, 10 s for Long, INFINITE for Indefinite. */
val SnackbarDuration.duration: kotlin.time.Duration
    get() = when (this) {
        SnackbarDuration.Short -> kotlin.time.Duration.parse("4s")
        SnackbarDuration.Long -> kotlin.time.Duration.parse("10s")
        SnackbarDuration.Indefinite -> kotlin.time.Duration.INFINITE
    }
