package app.timing2

/** Receives log messages. */
fun interface EventListener {
    fun onEvent(message: String)
}
