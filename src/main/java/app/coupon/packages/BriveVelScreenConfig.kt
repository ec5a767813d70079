/*
 * Holds the resolved title, subtitle and optional terms URL for a screen.
 */
package app.coupon.packages

data class BriveVelScreenConfig(
    val title: String,
    val subtitle: String,
    val termsAndConditionsUrl: String?
)
