/*
 * Holds the optional pix details; a missing pix key decodes as null.
 */
package app.orders.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteOrderResumePaymentForm(
    val pix: EventDto? = null
)
