/*
 * Holds a selected distance and its cap; the label truncates, so 12.9 gives 12Km.
 */
package app.layout

/**
 * Distance-based filter.
 */
data class DistanceFilter(
    val distanceInKilometers: Float = 0f,
    val maxDistanceInKilometers: Float = 30f,
) {
    fun getDisplayLabel(): String = "${distanceInKilometers.toInt()}Km"
}
