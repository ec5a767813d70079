/*
 * A shared shape for selectable UI options, where only value and title are required.
 */
package app.ui.model

/**
 * As a sealed interface, it can only be implemented in this module and package.
 */
sealed interface SelectableOption<T> {
    val value: T
    val title: String
    val description: String? get() = null
    val isEnabled: Boolean get() = true
    val selectedActionLabel: String? get() = null
    val tag: UiMetrics? get() = null
}
