/*
 * Analytics event for closing the coupon packages screen; it overrides only the key.
 */
package brivevel


internal data object BriveVelCloseClicked : BriveVelEvent {
    override val key = "coupon_packages_close_clicked"
}
