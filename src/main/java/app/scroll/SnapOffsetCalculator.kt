@file:JvmName("SnapOffsetCalculator")

package app.scroll

/**
 * Calculates the distance that the given list item needs to be scrolled by to be snapped.
 */
fun snapDistance(
    mainAxisViewPortSize: Int,
    beforeContentPadding: Int,
    afterContentPadding: Int,
    itemSize: Int,
    itemOffset: Int,
    itemIndex: Int,
    snapPosition: SnapPosition,
    itemCount: Int
): Float {
    // Arguments go in calculateSnapOffset's order: viewport, item size, paddings, index, count.
    val snapOffset = snapPosition.calculateSnapOffset(
        mainAxisViewPortSize,
        itemSize,
        beforeContentPadding,
        afterContentPadding,
        itemIndex,
        itemCount
    )

    // For example, item offset 120 with snap offset 0 gives a distance of 120.
    return itemOffset.toFloat() - snapOffset
}
