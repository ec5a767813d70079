/*
 * Paints the whole drawing area with one color, keeping whatever alpha and color filter Compose
 * applies and using them on each draw.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal class ColorPainter(private val color: Color) : Painter() {
  private var colorFilter: ColorFilter? = null
  private var alpha: Float = 1f
  /**
   * An unspecified intrinsic size means the painter has no size of its own and fills the bounds it
   * is given.
   */
  override val intrinsicSize: Size = Size.Unspecified

  override fun applyAlpha(alpha: Float): Boolean {
    this.alpha = alpha
    return true
  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    this.colorFilter = colorFilter
    return true
  }

  /**
   * Two painters with the same color are equal even when their alpha or color filter differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ColorPainter) return false

    if (color != other.color) return false

    return true
  }

  override fun hashCode(): Int {
    return color.hashCode()
  }

  override fun DrawScope.onDraw() = drawRect(color = color, alpha = alpha, colorFilter = colorFilter)

  override fun toString(): String {
    return "ColorPainter(color=$color)"
  }
}
