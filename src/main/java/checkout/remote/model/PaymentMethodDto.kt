/*
 * Groups a method name with optional money, machine and card detail objects.
 */
package checkout.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodDto (
    val method: String ?= null,
    val money: PaymentMoneyDto ?= null,
    val machine: PaymentMachineDto ?= null,
    val card: PaymentOnlineDto ?= null

)
