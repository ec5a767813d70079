package app.timing2

/** Gives the log listener of a tag. */
fun interface TagHandlerFactory {
    fun forTag(tag: String): EventListener
}
