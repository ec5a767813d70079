/*
 * Tracks a click on the coupon packages terms; it overrides only the key.
 */
package brivevel

data object BriveVelTermsClicked : BriveVelEvent {
    override val key = "coupon_packages_terms_clicked"
}
