package brivevel

import app.coupon.analytics.EvnoVoEvent

/**
 * Only the key is set here; no params are overridden.
 */
internal data object BriveVelCloseClicked : EvnoVoEvent {
    override val key = "coupon_packages_close_clicked"
}
