/*
 * Factories for the event states, whose constructors are internal. Boolean.eventState maps true to
 * Triggered(Unit) and false to Consumed.
 */
package ui.eventstate

fun <T> neither(): Neither<T> {
    return Neither()
}

fun <T> consumed(): Consumed<T> {
    return Consumed()
}

fun <T> triggered(content: T): Triggered<T> {
    return Triggered(content)
}

fun triggeredUnit(): Triggered<Unit> {
    return Triggered(Unit)
}

fun Boolean.eventState(): EventState<Unit> {
    return when (this) {
        true -> triggeredUnit()
        false -> consumed()
    }
}
