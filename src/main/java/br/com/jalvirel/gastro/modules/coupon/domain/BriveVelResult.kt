/*
 * Outcome of a coupon list fetch: the mapped items, or a typed error.
 */
package br.com.jalvirel.gastro.modules.coupon.domain

import app.coupon2.EvnoVo

sealed class BriveVelResult {
    data class Success(val briveVel: List<EvnoVo>) :
        BriveVelResult()

    data class Failure(val error: FetchBriveVelError) : BriveVelResult()
}
