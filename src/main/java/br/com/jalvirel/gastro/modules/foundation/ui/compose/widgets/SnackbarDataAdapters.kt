/*
 * Two adapters convert snackbar data between Material's type and this module's, one for each
 * direction. Members are forwarded on each access rather than copied, and durations are converted
 * on every read.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.runtime.Composable
import ui.widgets.SnackbarData

/** Material's snackbar data seen as this module's [SnackbarData]. */
internal class RetroEventsSnackbarData(
    private val data: androidx.compose.material.SnackbarData,
) : SnackbarData {
    override val message: String get() = data.message
    override val actionLabel: String? get() = data.actionLabel
    override val duration: SnackbarDuration get() = data.duration.toLocalDuration()
    /**
     * Forwarded to Material's data, which resumes the pending showSnackbar call with
     * ActionPerformed; dismiss gives Dismissed.
     */
    override fun performAction() = data.performAction()
    override fun dismiss() = data.dismiss()
}

/** This module's [SnackbarData] seen as Material's. */
internal class MaterialSnackbarData(
    private val data: SnackbarData,
) : androidx.compose.material.SnackbarData {
    override val message: String get() = data.message
    override val actionLabel: String? get() = data.actionLabel
    override val duration: androidx.compose.material.SnackbarDuration get() = data.duration.toMaterialDuration()
    override fun performAction() = data.performAction()
    override fun dismiss() = data.dismiss()
}

/** The default snackbar slot of [SnackbarHost]: the app's [Snackbar]. */
@Composable
internal fun RetroEventsSnackbarImpl(data: SnackbarData) {
    // Passes the data on unchanged.
    Snackbar(snackbarData = data)
}
