/*
 * Serializable tag whose title and icon may be null, while both colors are required and use the
 * tint_color and background_color serial names.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteTag(
    val title: String?,
    val icon: String?,
    @SerialName("tint_color")
    val tintColor: String,
    @SerialName("background_color")
    val backgroundColor: String,
)
