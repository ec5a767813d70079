/*
 * Request to show a snackbar: message, optional action label (null for none) and display duration.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

data class SnackbarShowRequest(
    val message: String,
    val actionLabel: String?,
    val duration: Duration,
) {

    enum class Duration {
        Short,
        Long,
        Indefinite,
    }
}
