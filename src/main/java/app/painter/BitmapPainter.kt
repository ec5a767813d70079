/*
 * Draws a rectangle of an ImageBitmap, scaled to the current draw size, using its own alpha, color
 * filter and filter quality. The source rectangle is validated once, at construction, when
 * intrinsicSize is computed from it. Compose stores alpha and the color filter through applyAlpha
 * and applyColorFilter, and onDraw then passes them to drawImage.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class BitmapPainter(private val image: ImageBitmap, private val srcOffset: IntOffset = IntOffset.Zero, private val srcSize: IntSize = IntSize(image.width, image.height)) : Painter() {
  private var colorFilter: ColorFilter? = null
  private var filterQuality : FilterQuality = FilterQuality.Low
  private var alpha = 1f
  override val intrinsicSize: Size = checkSourceRect(srcOffset, srcSize).toSize()

  /**
   * Throws if either offset coordinate or either size dimension is negative, or if the size is
   * wider or taller than the image; for example a 100x50 image with srcSize 120x50 fails.
   */
  private fun checkSourceRect(srcOffset: IntOffset, srcSize: IntSize) : IntSize {
    if (srcOffset.x < 0 || srcOffset.y < 0 || srcSize.width < 0 ||
            srcSize.height < 0 || srcSize.width > image.width ||
            srcSize.height > image.height) {
      throw IllegalArgumentException("Failed requirement.")
    }
    return srcSize
  }

  /**
   * Returning true tells Compose this painter applies alpha itself in onDraw.
   */
  override fun applyAlpha(alpha: Float): Boolean {
    this.alpha = alpha
    return true
  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    this.colorFilter = colorFilter
    return true
  }

  /**
   * Alpha and color filter are left out, but the mutable filterQuality is compared, so
   * setFilterQuality changes both equals and hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BitmapPainter) return false

    if (image != other.image) return false
    if (srcOffset != other.srcOffset) return false
    if (srcSize != other.srcSize) return false
    if (filterQuality != other.filterQuality) return false

    return true
  }

  override fun hashCode(): Int {
    var result = image.hashCode()
    result = 31 * result + srcOffset.hashCode()
    result = 31 * result + srcSize.hashCode()
    result = 31 * result + filterQuality.hashCode()
    return result
  }

  override fun DrawScope.onDraw() {
    // The destination size is the draw size rounded to whole pixels; for example 10.4 x 20.6
    // becomes 10 x 21.
    drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstOffset = IntOffset.Zero,
            dstSize = IntSize(Math.round(size.width), Math.round(size.height)),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
    )
  }

  /**
   * Set the FilterQuality to draw the ImageBitmap with
   */
  fun setFilterQuality(filterQuality: FilterQuality) {
    this.filterQuality = filterQuality
  }

  override fun toString(): String {
    return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize, filterQuality=$filterQuality)"
  }
}
