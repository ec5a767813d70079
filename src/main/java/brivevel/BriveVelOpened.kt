/*
 * Reports that the coupon packages list opened, with an optional origin that is passed through
 * removeNullValues.
 */
package brivevel

import app.common.util.removeNullValues

data class BriveVelOpened(
    private val origin: String?,
) : BriveVelEvent {
    override val key = "coupon_packages_list_opened"

    override val params = mapOf(
        "origin" to origin,
    ).removeNullValues()
}
