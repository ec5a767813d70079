/*
 * Exposes one CoroutineScope for callers to launch their coroutines in.
 */
package app.analytics3

import kotlinx.coroutines.CoroutineScope

interface CoroutineScopeProvider {
    val coroutineScope: CoroutineScope
}
