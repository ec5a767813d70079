/*
 * Adapts the Material SnackbarHost to this module's snackbar types. The host state is unwrapped to
 * its Material state, and each Material snackbar data is wrapped in RetroEventsSnackbarData before
 * the snackbar slot sees it. The extension functions translate durations and results between the
 * two enum sets.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.widgets.SnackbarData
import androidx.compose.material.SnackbarDuration as MaterialSnackbarDuration
import androidx.compose.material.SnackbarResult as MaterialSnackbarResult

/**
 * The default slot renders RetroEventsSnackbarImpl, and a custom slot receives the wrapped data.
 */
@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit = { materialData ->
        RetroEventsSnackbarImpl(materialData)
    }
) {
    androidx.compose.material.SnackbarHost(
        hostState = hostState.materialHostState,
        modifier = modifier,
        snackbar = { materialData ->
            val retroData = RetroEventsSnackbarData(materialData)
            snackbar(retroData)
        }
    )
}

/**
 * Each when is exhaustive, so a new Material entry fails compilation until it is mapped.
 */
internal fun MaterialSnackbarDuration.toLocalDuration(): SnackbarDuration = when (this) {
    MaterialSnackbarDuration.Short -> SnackbarDuration.Short
    MaterialSnackbarDuration.Long -> SnackbarDuration.Long
    MaterialSnackbarDuration.Indefinite -> SnackbarDuration.Indefinite
}

internal fun MaterialSnackbarResult.toLocalResult(): SnackbarResult = when (this) {
    MaterialSnackbarResult.Dismissed -> SnackbarResult.Dismissed
    MaterialSnackbarResult.ActionPerformed -> SnackbarResult.ActionPerformed
}

/**
 * Inverse of toLocalDuration; SnackbarHostState.showSnackbar converts with it before delegating to
 * the Material host.
 */
internal fun SnackbarDuration.toMaterialDuration(): MaterialSnackbarDuration = when (this) {
    SnackbarDuration.Short -> MaterialSnackbarDuration.Short
    SnackbarDuration.Long -> MaterialSnackbarDuration.Long
    SnackbarDuration.Indefinite -> MaterialSnackbarDuration.Indefinite
}
