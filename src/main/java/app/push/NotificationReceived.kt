/*
 * Trackable event that carries the push data as its parameters under a fixed event name.
 */
package app.push

import app.analytics3.Trackable

data class NotificationReceived(private val parameters: Map<String, Any>) : Trackable {
    override val params: Map<String, Any> get() {
        return parameters
    }

    override val key: String get() {
        return EVENT_NAME
    }
}

private const val EVENT_NAME = "notification_received_painel"
