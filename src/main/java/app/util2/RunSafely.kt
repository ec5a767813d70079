package app.util2

/** Runs block and gives its result, or null when it throws. */
inline fun <T> runSafely(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    null
}
