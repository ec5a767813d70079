package app.coupon.packages

/** Supplies the coupon-package screen's title, subtitle and terms link. */
interface BriveVelConfigProvider {
    fun loadConfig(): BriveVelScreenConfig
}
