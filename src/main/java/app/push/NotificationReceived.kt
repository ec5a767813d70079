package app.push

import app.analytics3.Trackable

data class NotificationReceived(private val parameters: Map<String, Any>) : Trackable {
    override fun getParams(): Map<String, Any> {
        return parameters
    }

    override fun getKey2(): String {
        return EVENT_NAME
    }
}

/**
 * Every instance uses this same event key; only the params vary.
 */
private const val EVENT_NAME = "notification_received_painel"
