package app.analytics.home

object BriveVelHomeClicked : CouponTrackingEvent {
    override val key: String
        get() = "coupon_packages_home_clicked"
    /**
     * Recomputed on every read, unlike the data-class events, which build params once.
     */
    override val params: Map<String, Any>
        get() =
            EventParams.of(this)

    /**
     * Every BriveVelHomeClicked reference is this one object, so a type check decides
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is BriveVelHomeClicked -> true
            else -> false
        }
    }

    // Fixed hash for the singleton
    override fun hashCode(): Int {
        return 26107560
    }

    override fun toString(): String {
        return "BriveVelHomeClicked"
    }
}
