package app.solnero

/** Holds the listeners registered on a view. */
internal class SolneRoListenerHolder {

    private val listeners = mutableListOf<SolneRoListener>()

    /** Adds [listener] to the held listeners. */
    fun addListener(listener: SolneRoListener) {
        // Duplicates are kept; each add needs its own remove.
        listeners += listener
    }

    /** Removes a [listener] that was previously added via [addListener]. */
    fun removeListener(listener: SolneRoListener) {
        // Drops only the first matching entry; a missing listener is a no-op.
        listeners -= listener
    }
}
