/*
 * Adapts an event name and its parameters to Trackable, exposing them as key and params.
 */
package ixmetia

import app.analytics3.Trackable

data class IxmeTiaEvent(
    private val event: String,
    private val parameters: Map<String, Any?>,
) : Trackable {

    override val params: Map<String, Any?> get() = parameters

    override val key: String get() = event
}
