/*
 * Turns a decoded purchase into EvnoVoPurchase by keeping its id, deriving Pix info with
 * toPaymentInfo and resolving the status string with PurchaseStatus.fromName.
 */
package coupon

import mapper.Mapper
import coupon.purchase.EvnoVoPurchase
import coupon.purchase.PurchaseStatus

class RemoteEvnoVoPurchaseMapper : Mapper<RemoteEvnoVoPurchase, EvnoVoPurchase> {

    override fun map(from: RemoteEvnoVoPurchase): EvnoVoPurchase {
        // pixInfo is null whenever pix, qrCode, expiresAt or expiresIn is missing.
        return with(from) {
            EvnoVoPurchase(
                    id = id,
                    pixInfo = toPaymentInfo(),
                    status = PurchaseStatus.fromName(status)
            )
        }
    }
}
