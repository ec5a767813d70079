/*
 * Declares nullable session settings and a refresh step that does nothing unless overridden.
 */
package app.sessions

import kotlin.time.Duration

interface SessionConfigProvider {

    val sessionEnabled: Boolean?

    val sessionRestartTimeout: Duration?

    val sessionSamplingRate: Double?

    suspend fun refresh() = Unit
}
