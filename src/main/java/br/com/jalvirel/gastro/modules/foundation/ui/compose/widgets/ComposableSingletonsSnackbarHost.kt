package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.material.Snackbar
import androidx.compose.runtime.Composable
import ui.widgets.SnackbarData

/**
 * The lambda holds no state; what it shows depends only on the data passed in.
 */
internal object ComposableSingletonsSnackbarHost {
    // Shows the app's snackbar data through the Material snackbar.
    val lambda1: @Composable (SnackbarData) -> Unit = {
        Snackbar(snackbarData = MaterialSnackbarData(it))
    }
}
