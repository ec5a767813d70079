package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

sealed interface DialogState<T> {

    val context: T

    data class Warning<out T>(override val context: T) : DialogState<T>

    data class Confirmation<out T>(override val context: T) : DialogState<T>

    data class Custom<out T>(override val context: T) : DialogState<T>

    /**
     * Fixed to Unit, so EmptyState carries no context and needs no type argument.
     */
    object EmptyState : DialogState<Unit> {
        override val context: Unit = Unit
    }

}
