/*
 * Serializable holder of four optional strings, each defaulting to null when absent from input.
 */
package checkout.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CampaignDataDto(
        val campaign: String? = null,
        val medium: String? = null,
        val origin: String? = null,
        val source: String? = null
)
