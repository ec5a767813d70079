/*
 * Reports an error shown on the coupon packages screen; code and message pass through
 * removeNullValues before they become params.
 */
package brivevel

import app.common.util.removeNullValues

data class BriveVelErrorShowed(
    private val code: String?,
    private val message: String?,
) : BriveVelEvent {
    override val key = "coupon_packages_error_showed"

    override val params = mapOf(
        "code" to code,
        "message" to message,
    ).removeNullValues()
}
