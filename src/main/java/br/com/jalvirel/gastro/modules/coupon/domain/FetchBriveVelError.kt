/*
 * Describes a failed fetch; with no arguments it means a generic request error.
 */
package br.com.jalvirel.gastro.modules.coupon.domain

data class FetchBriveVelError(
    val code: ErrorCode = ErrorCode.RequestError,
    val reason: String? = null
) {
    companion object
}
