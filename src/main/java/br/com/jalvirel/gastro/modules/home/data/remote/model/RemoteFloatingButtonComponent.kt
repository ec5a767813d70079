/*
 * Models a floating-button home component decoded from JSON, whose nested Data payload carries the
 * button image, deeplink, display interval in seconds and optional analytics.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.maybe.Maybe
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The class serial name is "floating-button", the same value used as the default for id and type.
 */
@Serializable
@SerialName("floating-button")
data class RemoteFloatingButtonComponent(
    @SerialName("component_id")
    override val id: String = "floating-button",
    val data: Data,
    @SerialName("type")
    override val type: String = "floating-button"
) : RemoteHomeComponent() {
    @SerialName("sectionHeader")
    override val sectionHeader: Maybe<RemoteSectionHeader> = Maybe()

    /**
     * Only analytics has a default here, so imageUrl, deeplink and interval have no fallback
     * value.
     */
    @Serializable
    data class Data(
        @SerialName("image")
        val imageUrl: Maybe<String>,
        val deeplink: String,
        @SerialName("interval")
        val intervalInSeconds: Int,
        val analytics: Maybe<JsonObject> = Maybe()
    )
}
