/*
 * Computes the grid's slot sizes and positions from density and constraints.
 */
package listing.lazygrid

import unit.Density

internal fun interface SlotsProvider {
  fun computeSlots(
    density: Density,
    constraints: Long
  ): LazyGridSlots
}
