/*
 * Sends analytics calls to a set of tracking services. The map of services and the array of
 * default service types are passed in, and each call is forwarded in a loop to every service
 * returned by the inherited activeServices(). Initialization also asks the push token provider for
 * a token and passes it to the active services from inside the callback.
 */
package br.com.jalvirel.gastro.modules.analytics

import android.content.Context
import tracking.Analytics
import tracking.AnalyticsService
import tracking.AnalyticsServiceType
import tracking.UserPushTokenProvider

class AnalyticsManager(
    private val services: Map<AnalyticsServiceType, AnalyticsService>,
    private val defaultServices: Array<AnalyticsServiceType>,
    private val userPushTokenProvider: UserPushTokenProvider,
) : Analytics {

    override fun allServices(): Map<AnalyticsServiceType, AnalyticsService> = services

    override fun defaultServiceTypes(): Array<AnalyticsServiceType> = defaultServices

    override fun initialize(context: Context) {
        super.initialize(context)
        // Forward the push token to every active service once it is available.
        userPushTokenProvider.get(
            onResult = { token ->
                activeServices().forEach {
                    it.setPushToken(token, context)
                }
            },
        )
    }

    override fun setLocation(latitude: Double, longitude: Double) {
        activeServices().forEach {
            it.setLocation(latitude, longitude)
        }
    }
    override fun identify(
        identity: String,
        properties: Map<String, Any>,
    ) {
        activeServices().forEach {
            it.identify(identity, properties)
        }
    }
}
