/*
 * Holds one measured grid line and places its items along the cross axis at precomputed slot
 * positions, advancing a slot cursor by each item's span.
 */
package listing.lazygrid

internal class LazyGridMeasuredLine(
  val index: Int,
  val items: Array<ProductSubgroup>,
  private val slots: LazyGridSlots,
  private val spans: List<AddressItem>,
  private val isVertical: Boolean,
  private val mainAxisSpacing: Int
) {
  val mainAxisSize: Int

  val mainAxisSizeWithSpacing: Int

  init {
    // The tallest item sets the line size, and an empty line measures 0.
    mainAxisSize = items.maxOfOrNull { it.mainAxisSize }?.coerceAtLeast(0) ?: 0
    mainAxisSizeWithSpacing = (mainAxisSize + mainAxisSpacing).coerceAtLeast(0)
  }

  fun isEmpty() = items.isEmpty()

  fun placeItems(
    offset: Int,
    layoutWidth: Int,
    layoutHeight: Int
  ): Array<ProductSubgroup> {
    var currentCross = 0
    items.forEachIndexed { i, item ->
      val span = AddressItem.lineSpanOf(spans[i].packedValue)
      // With spans 2 and 1, the items start at slots 0 and 2.
      val crossAxis = slots.positions[currentCross]
      item.position(
        offset,
        crossAxis,
        layoutWidth,
        layoutHeight,
        if (isVertical) index else currentCross,
        if (isVertical) currentCross else index
      )
      currentCross += span
    }
    return items
  }
}
