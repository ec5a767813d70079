package events

import java.util.Collections
import java.util.WeakHashMap

/**
 * Values already acted on. A flow that replays its last value (an address collected again when
 * the screen restarts) is then handled once. Held weakly, so marked values can still be freed.
 */
private val handledValues: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

fun Any.isHandled(): Boolean = this in handledValues

fun Any.markHandled() {
    handledValues.add(this)
}
