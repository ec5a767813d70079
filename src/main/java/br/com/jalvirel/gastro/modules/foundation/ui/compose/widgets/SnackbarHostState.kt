package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.runtime.mutableStateOf
import ui.widgets.SnackbarData

/**
 * Wraps the material [androidx.compose.material.SnackbarHostState] and maps durations and results
 * between its types and this module's types.
 */
class SnackbarHostState {

    /**
     * SnackbarHost renders from this same instance, so calls to showSnackbar and the displayed
     * snackbar stay in sync.
     */
    val materialHostState = androidx.compose.material.SnackbarHostState()

    private val pendingData = mutableStateOf<SnackbarData?>(null)

    /**
     * Suspends until the snackbar is dismissed or its action is performed, then returns the mapped
     * result.
     */
    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short
    ): SnackbarResult {
        return materialHostState.showSnackbar(message, actionLabel, duration.toMaterialDuration())
            .let { it.toLocalResult() }
    }
}
