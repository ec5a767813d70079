/*
 * Describes one selectable option: a typed value with a title, a description and an enabled flag.
 */
package ui.widgets

interface OptionItem<T> {
    val value: T
    val title: String
    val description: String
    val isEnabled: Boolean
}
