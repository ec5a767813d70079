/*
 * Initializes every analytics service with the push token when constructed, and supplies the scope
 * on which the inherited tracker methods launch their work.
 */
package br.com.jalvirel.gastro.modules.analytics

import android.content.Context
import app.analytics3.AnalyticsService
import app.analytics3.CoroutineScopeProvider
import app.analytics3.TokenSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class AnalyticsManagerImpl(
    context: Context,
    override val services: Set<AnalyticsService>,
    private val userPushTokenProvider: TokenSource,
    private val analyticsScopeProvider: CoroutineScopeProvider
) : MultipleTrackersTracker {

    init {
        initialize(context)
    }

    private fun initialize(context: Context) {
        coroutineScope.launch {
            // A null token skips initialization entirely; the launch keeps construction from
            // waiting on the token.
            userPushTokenProvider.getToken()?.let { token ->
                services
                    .map { coroutineScope.async { it.initialize(token, context) } }
                    .awaitAll()
            }
        }
    }

    override val coroutineScope: CoroutineScope
        get() = analyticsScopeProvider.coroutineScope
}
