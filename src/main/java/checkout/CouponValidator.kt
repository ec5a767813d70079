/*
 * Declares one suspending check that turns a code-and-checkout pair into a result.
 */
package checkout

import br.com.jalvirel.gastro.modules.coupon.domain.CouponValidationResult

interface CouponValidator {
    suspend fun validate(validation: CouponValidation) : CouponValidationResult
}
