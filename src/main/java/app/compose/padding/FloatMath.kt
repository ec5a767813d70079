/*
 * Linear interpolation; for example, fraction 0.5 between 2 and 6 gives 4.
 */
package app.compose.padding

internal fun lerp(startValue: Float, endValue: Float, fraction: Float): Float =
    startValue + fraction * (endValue - startValue)
