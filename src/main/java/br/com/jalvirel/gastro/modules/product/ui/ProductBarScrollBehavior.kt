/*
 * Drives a collapsing product bar from the scroll events of a nested scrollable child, storing the
 * result in a shared ProductBarState. Offsets run from heightOffsetLimit (collapsed) up to 0
 * (expanded). Upward, negative deltas collapse the bar before the child scrolls. Leftover deltas
 * after the child has scrolled expand or collapse it. Fling leftovers are passed to the state's
 * settle.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class ProductBarScrollBehavior(
    override val state: ProductBarState,
    private val canForceScroll: Boolean,
) : ProductBarBehavior {
    /**
     * Only negative y deltas are claimed here. The whole y delta is consumed whenever the offset
     * moved at all; a clamped partial move still counts. Example: offset -20, limit -100, delta
     * -30 gives -50, and (0, -30) is returned.
     */
    override val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Don't intercept if scrolling down.
            if (available.y > 0f) return Offset.Zero

            val prevHeightOffset = state.heightOffset
            state.updateHeightOffset(state.heightOffset + available.y)
            return if (prevHeightOffset != state.heightOffset) {
                // We're in the middle of top app bar collapse or expand.
                // Consume only the scroll on the Y axis.
                available.copy(x = 0f)
            } else {
                Offset.Zero
            }
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            return if (available.y < 0 || consumed.y < 0) {
                val prevHeightOffset = state.heightOffset
                state.updateHeightOffset(state.heightOffset + consumed.y)
                Offset(0f, state.heightOffset - prevHeightOffset)
            } else if(available.y > 0f && state.heightOffset > -0.1f) {
                val prevHeightOffset = state.heightOffset
                if(canForceScroll) {
                    // This write skips clamping, so the offset can rise above 0. Example: offset 0
                    // and leftover 30 gives 9.9. Later update calls clamp it back into range.
                    state.setHeightOffset(state.heightOffset + (available.y * 0.33f))
                }
                if(prevHeightOffset == state.heightOffset) {
                    Offset.Zero
                } else {
                    Offset(0f, state.heightOffset - prevHeightOffset)
                }
            } else if(available.y > 0f) {
                // The bar is partly collapsed here. Example: offset -50 and leftover 80 clamp to
                // 0, so (0, 50) is reported consumed.
                val prevHeightOffset = state.heightOffset
                state.updateHeightOffset(state.heightOffset + available.y)
                Offset(0f, state.heightOffset - prevHeightOffset)
            } else {
                Offset.Zero
            }
        }

        // The result of settle is added to the default fling result.
        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            return super.onPostFling(consumed, available) + state.settle(available.y)
        }
    }

}
