package ui.eventstate

/**
 * Represents configuration where no event signal has been present yet
 */
class Neither<out T> internal constructor() : EventState<T> {
    /**
     * Every instance equals every other, because the erased type argument is never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    /**
     * All instances share the class hash.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "neither"
    }
}
