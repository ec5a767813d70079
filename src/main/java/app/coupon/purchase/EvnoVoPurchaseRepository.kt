package app.coupon.purchase

import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.PurchaseState
import coupon.purchase.EvnoVoPurchaseSelections
import dh.b_2

interface EvnoVoPurchaseRepository {

    /**
     * Suspends until done; the resulting PurchaseState comes back inside b_2.
     */
    suspend fun purchase(evnoVoPurchaseSelections: EvnoVoPurchaseSelections): b_2<PurchaseState>

}
