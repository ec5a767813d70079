package app.coupon.purchase

import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.PurchaseState
import coupon.purchase.EvnoVoPurchaseSelections
import kotlinx.coroutines.flow.Flow

interface EvnoVoPurchaseRepository {

    /**
     * Suspends until done; the resulting PurchaseState comes back inside Flow.
     */
    suspend fun purchase(evnoVoPurchaseSelections: EvnoVoPurchaseSelections): Flow<PurchaseState>

}
