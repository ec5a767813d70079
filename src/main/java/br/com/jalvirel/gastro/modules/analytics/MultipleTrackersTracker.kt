/*
 * Fans analytics calls out to a set of services: each call launches one coroutine on the
 * implementer's scope and forwards to the services in turn, so callers do not wait for delivery.
 * The string-based overloads wrap a name and properties in an anonymous Trackable, and trackOn
 * narrows delivery to the services whose id is among the given destinations. Implementers supply
 * only the services and the scope.
 */
package br.com.jalvirel.gastro.modules.analytics

import android.app.Activity
import android.content.Context
import app.analytics3.AnalyticsService
import app.analytics3.AnalyticsTracker
import app.analytics3.Destination
import app.analytics3.Trackable
import app.analytics3.UserIdentification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface MultipleTrackersTracker : AnalyticsTracker {
    val services: Set<AnalyticsService>

    override fun trackEvent(trackeable: Trackable) {
        coroutineScope.launch {
            services.forEach { it.trackEvent(trackeable) }
        }
    }

    override fun setLocation(lat: Double, lng: Double) {
        coroutineScope.launch {
            services.forEach { it.setLocation(lat, lng) }
        }
    }

    override fun startSession(activity: Activity) {
        coroutineScope.launch {
            services.forEach { it.startSession(activity) }
        }
    }

    override fun initialize(token: String, context: Context) {
        coroutineScope.launch {
            services.forEach { it.initialize(token, context) }
        }
    }

    fun trackEvent(eventName: String, properties: Map<String, Any> = emptyMap()) {
        // Goes through the single-argument trackEvent, so it reaches every service.
        trackEvent(object : Trackable {
            override val key: String = eventName
            override val params: Map<String, Any> = properties
        })
    }

    fun identify(identification: UserIdentification) {
        coroutineScope.launch {
            services.forEach { it.identify(identification) }
        }
    }

    /**
     * Tracks only on the services whose id is in [servicesToTrackOn].
     */
    fun trackOn(trackeable: Trackable, servicesToTrackOn: Array<out Destination>) {
        coroutineScope.launch {
            services
                .filter { servicesToTrackOn.contains(it.id) }
                .forEach { it.trackEvent(trackeable) }
        }
    }

    /**
     * properties keeps its default only if destinations are passed by name.
     */
    fun trackEvent(
        eventName: String,
        properties: Map<String, Any> = emptyMap(),
        vararg destinations: Destination
    ) {
        // destinations reaches trackOn as an array, so passing none means no service receives the
        // event.
        trackOn(object : Trackable {
            override val key: String = eventName
            override val params: Map<String, Any> = properties
        }, destinations)
    }

    val coroutineScope: CoroutineScope
}
