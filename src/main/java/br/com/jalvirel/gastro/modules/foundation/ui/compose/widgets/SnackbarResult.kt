/*
 * Outcomes a shown snackbar can end with: dismissed, or its action performed.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

enum class SnackbarResult {
    Dismissed,

    ActionPerformed,
}
