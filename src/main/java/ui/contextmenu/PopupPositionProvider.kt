/*
 * Places the context menu popup at a point given relative to its anchor. The point is turned into
 * window coordinates by adding the anchor's top-left corner. PopupPositionCalculator then picks x
 * and y from the content and window sizes.
 */
package ui.contextmenu

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class ContextMenuPopupPositionProvider(private val localPosition: IntOffset) : PopupPositionProvider {
  override fun calculatePosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    layoutDirection: LayoutDirection,
    popupContentSize: IntSize
  ): IntOffset {

    // For example, anchor left 100 plus local x 20 gives left 120. Only the horizontal calculation
    // receives the layout direction.
    val x = PopupPositionCalculator.horizontal(
      left = anchorBounds.left + localPosition.x,
      contentWidth = popupContentSize.width,
      windowWidth = windowSize.width,
      layoutDirectionLtr = layoutDirection == LayoutDirection.Ltr
    )

    val y = PopupPositionCalculator.vertical(
      top = anchorBounds.top + localPosition.y,
      contentHeight = popupContentSize.height,
      windowHeight = windowSize.height
    )

    return IntOffset(x, y)
  }
}
