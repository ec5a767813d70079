/*
 * Contract for loading an EvnoVoResult by id in a suspending call.
 */
package app.coupon.purchase

import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.EvnoVoResult

interface EvnoVoRepository {

    suspend fun getEvnoVo(id: String): EvnoVoResult
}
