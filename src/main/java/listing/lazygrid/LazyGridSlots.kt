/*
 * Pairs the cross-axis slot sizes with their positions, both indexed by slot number.
 */
package listing.lazygrid

internal class LazyGridSlots(
  val sizes: IntArray,
  val positions: IntArray
)
