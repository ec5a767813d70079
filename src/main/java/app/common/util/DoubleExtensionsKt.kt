package app.common.util

import kotlin.math.abs
import kotlin.math.max

/** Compares two Double values considering a relative difference
 * */
fun Double.isNearlyEqual(other: Double): Boolean =
    this == other || abs(this - other) < max(abs(this), abs(other)) * 1.0e-6
