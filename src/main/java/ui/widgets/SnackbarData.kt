package ui.widgets

import androidx.compose.runtime.Stable
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarDuration

/**
 * Data for a Snackbar.
 * Also encapsulates interaction with the snackbar using `performAction` and `dismiss`.
 */
@Stable
interface SnackbarData {
    /**
     * The message to be displayed.
     */
    val message: String

    /**
     * The label of the action.
     */
    val actionLabel: String?

    /**
     * The duration the notification will be shown.
     */
    val duration: SnackbarDuration

    /**
     * Notifies that the action related to the snackbar was performed.
     */
    fun performAction()

    /**
     * Notifies that the snackbar has been dismissed.
     */
    fun dismiss()
}
