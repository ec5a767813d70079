/*
 * Serializable body for buying a coupon package, carrying the package id, amount and payment
 * method under snake_case JSON keys.
 */
package coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EvnoVoPurchaseRequest(
    @SerialName("coupon_package_id")
    val id: String,
    @SerialName("amount")
    val amount: Double,
    @SerialName("payment_method")
    val paymentMethod: RemotePaymentMethod,
)
