package app.timing2

/**
 * Receives a log message.
 */
fun interface EventListener {
    fun onEvent(message: String)
}
