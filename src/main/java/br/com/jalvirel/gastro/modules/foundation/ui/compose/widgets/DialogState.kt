/*
 * Models which dialog to show; each variant carries a context payload, and covariance lets
 * DialogState<Sub> stand where DialogState<Super> is expected.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

sealed interface DialogState<out T> {

    val context: T

    data class WarningState<out T>(override val context: T) : DialogState<T>

    data class ConfirmationState<out T>(override val context: T) : DialogState<T>

    data class CustomState<out T>(override val context: T) : DialogState<T>

    /**
     * Typed as Unit, so EmptyState fits only DialogState<Unit> or wider types such as
     * DialogState<Any?>.
     */
    object EmptyState : DialogState<Unit> {
        override val context: Unit = Unit
    }

}
