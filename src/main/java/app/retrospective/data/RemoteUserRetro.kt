/*
 * A serializable remote model of a user's retrospective. It holds variables, story and summary
 * animation lists, intro, much-plus and ending animation values, optional analytics JSON and a
 * coupon package id. SerialName annotations fix the JSON keys, so renaming these Kotlin properties
 * leaves the wire format unchanged. Fields without defaults must be present, or decoding fails.
 */
package app.retrospective.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Classe que representa o modelo remoto do Retrospectivo do Usuário
 */
@Serializable
@SerialName(value = "br.com.jalvirel.gastro.modules.retrospective.data.model.RemoteUserRetro")
data class RemoteUserRetro(
    val variables: Map<String, String>,
    val stories: List<RemoteRetroAnimation>,

    @SerialName(value = "intro_animation")
    val introAnimation: String,
    
    @SerialName(value = "much_plus_animation")
    val muchPlusAnimation: String,
    
    @SerialName(value = "ending_animation")
    val endingAnimation: String,
    
    val summaries: List<RemoteRetroAnimation>,
    val analytics: JsonObject? = null,
    
    @SerialName(value = "coupon_package_id")
    val evnoVoId: String? = null,
) {
    /**
     * Each animation must have a url; its name may be absent and then defaults to null.
     */
    @Serializable
    @SerialName(value = "br.com.jalvirel.gastro.modules.retrospective.data.model.RemoteUserRetro.RemoteRetroAnimation")
    data class RemoteRetroAnimation(
        val name: String? = null,
        val url: String,
    )
}
