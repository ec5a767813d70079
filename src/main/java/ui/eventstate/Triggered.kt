/*
 * Carries the content of a pending event. Equality and hash depend only on content, and null
 * content hashes to 0. toString leaves the content out.
 */
package ui.eventstate

/**
 * Event has been triggered, hasn't consumed yet
 */
class Triggered<out T> internal constructor(
    val content: T
) : EventState<T> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Triggered<*>) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "triggered"
    }
}
