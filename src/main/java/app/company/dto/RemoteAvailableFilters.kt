/*
 * Describes the remote filters payload for kotlinx.serialization. A missing key decodes as null
 * for the top-level fields and as an empty list inside PaymentMethods.
 */
package app.company.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteAvailableFilters(
    val categories: List<RemoteNamedFilter>? = null,
    val badges: List<RemoteNamedFilter>? = null,
    @SerialName("payment_methods") val paymentMethods: PaymentMethods? = null,
    @SerialName("types") val companyTypes: List<RemoteNamedFilter>? = null,
) {
    @Serializable
    data class PaymentMethods(
        val delivery: List<RemoteNamedFilter> = emptyList(),
        val online: List<RemoteNamedFilter> = emptyList(),
    )

    @Serializable
    data class RemoteNamedFilter(
        val name: String,
    )
}
