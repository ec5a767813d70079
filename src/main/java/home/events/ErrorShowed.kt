/*
 * Home event reporting a shown error; code is non-null, so error_code is always sent.
 */
package home.events

data class ErrorShowed(val code: String): HomeEvent {
    private val eventName = "home_error_showed"
    private val properties = mapOf(
        "error_code" to code,
    )

    override val key: String get() = eventName

    override val params: Map<String, Any> get() = properties
}
