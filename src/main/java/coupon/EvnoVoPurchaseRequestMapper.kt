/*
 * Turns the chosen package and payment method into the serializable purchase request.
 */
package coupon

import coupon.purchase.EvnoVoPurchaseSelections
import mapper.Mapper

internal class EvnoVoPurchaseRequestMapper : Mapper<EvnoVoPurchaseSelections, EvnoVoPurchaseRequest> {
    /**
     * The package's value becomes the amount, and the payment method is sent only by its key,
     * wrapped in RemotePaymentMethod.
     */
    override fun map(
        from: EvnoVoPurchaseSelections,
    ): EvnoVoPurchaseRequest =
        EvnoVoPurchaseRequest(
            id = from.evnoVo.id,
            amount = from.evnoVo.value,
            paymentMethod = RemotePaymentMethod(method = from.paymentMethod.key),
        )
}
