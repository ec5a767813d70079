package listing.lazygrid

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.l_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lazylayout.SemanticState
import semantics.CollectionInfo
import unit.Size

/**
 * Creates a [SemanticState] that holds a reference to the current state of lazy layout represented by
 * [LazyGridState]. It is created again when [state] or [enabled] changes.
 *
 * @param state [LazyGridState] of the lazy layout.
 */
@Composable
internal fun rememberLazyGridSemanticState(
  state: LazyGridState,
  enabled: Boolean
): SemanticState = remember(state, enabled) {
  // Rebuilt when state or enabled changes, so every member reads the current state.
  object : SemanticState {
    override fun contentPadding() = state.r().e() + state.r().b()

    override fun scrollOffset(): Float {
      return l_2.a(
        state.n(),
        state.o(),
        state.d()
      )
    }

    override suspend fun scrollToItem(index: Int) {
      state.E(index)
    }

    override fun collectionInfo() = CollectionInfo(-1, -1)

    /**
     * Vertical gives a height-only size; every other orientation is treated as horizontal.
     */
    override fun viewport() = when (state.r().c()) {
      Orientation.Vertical -> Size.height(state.r().a())
      else -> Size.width(state.r().a())
    }

    /**
     * Built from the same two state values as scrollOffset, so both stay on one scale.
     */
    override fun maxScrollOffset() = l_2.b(state.n(), state.o())
  }
}
