/*
 * Carries an optional change amount, null when the key is absent.
 */
package checkout.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMoneyDto (
    val change: Double? = null,
)
