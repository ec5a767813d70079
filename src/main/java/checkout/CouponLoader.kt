/*
 * Declares one suspending call that loads a coupon result and takes no input.
 */
package checkout

import br.com.jalvirel.gastro.modules.coupon.domain.BriveVelResult

interface CouponLoader {
    suspend fun loadCoupon(): BriveVelResult
}
