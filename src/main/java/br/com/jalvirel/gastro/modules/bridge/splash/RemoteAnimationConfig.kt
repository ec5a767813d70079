/*
 * Holds optional splash animation settings decoded from JSON, where the "scale" key fills
 * scaleType.
 */
package br.com.jalvirel.gastro.modules.bridge.splash

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RemoteAnimationConfig(
    @SerialName("scale")
    val scaleType: String? = null,
)
