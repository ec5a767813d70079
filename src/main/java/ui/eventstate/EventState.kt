/*
 * Sealed root of Neither, Consumed and Triggered, covariant in T.
 */
package ui.eventstate

sealed interface EventState<out T> {
}
