/*
 * Holds progress toward a free delivery target and the amount still missing.
 */
package app.order3

data class FreeDeliveryInfo(
    val progress: Float,
    val targetAmount: Double,
    val missingAmount: Double
)
