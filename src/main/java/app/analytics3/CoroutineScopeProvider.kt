package app.analytics3

import ah.B_2

interface CoroutineScopeProvider {
    /**
     * The single scope this provider exposes to whoever holds it.
     */
    val coroutineScope: B_2
}
