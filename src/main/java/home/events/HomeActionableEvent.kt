/*
 * Generic home event whose name and parameters are supplied by the caller.
 */
package home.events

data class HomeActionableEvent(
    val event: String,
    val parameters: Map<String, Any> = emptyMap(),
): HomeEvent {
    override val key get() = event
    override val params get() = parameters
}
