package br.com.jalvirel.gastro.modules.pix

import kotlinx.serialization.Serializable

/**
 * Route of the pending Pix reminder sheet; id and type are the purchase's, as the
 * "jalvirel://pix-reminder?id=...&type=..." deep link carries them (arguments with a default value
 * are read from the query).
 */
@Serializable
data class QuavoTorRoute(
    val id: String = "",
    val type: String = "",
)
