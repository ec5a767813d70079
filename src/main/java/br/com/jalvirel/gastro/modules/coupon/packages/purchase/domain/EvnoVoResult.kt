/*
 * Carries either the fetched EvnoVo or the FetchError that explains why fetching it failed.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain

import app.coupon2.EvnoVo

sealed class EvnoVoResult {
    data class Success(val evnoVo: EvnoVo) : EvnoVoResult()
    data class Failure(val error: FetchError) : EvnoVoResult()
}
