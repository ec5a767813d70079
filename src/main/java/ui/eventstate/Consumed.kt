/*
 * Marks an event that has already been handled. It carries no content, so every instance equals
 * every other and all share the class hash. Outside the module, instances come from consumed().
 */
package ui.eventstate

/**
 * Event signal has already been consumed
 */
class Consumed<out T> internal constructor() : EventState<T> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "consumed"
    }
}
