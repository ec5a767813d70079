package app.painter

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Creates a [BitmapPainter] from an [ImageBitmap] with the corresponding
 * source offset and source size and filter quality
 */
fun createBitmapPainter(image: ImageBitmap, srcOffset: IntOffset = IntOffset.Zero, srcSize: IntSize = IntSize(image.width, image.height), filterQuality: FilterQuality = FilterQuality.Low): BitmapPainter {
  val bitmapPainter = BitmapPainter(image, srcOffset, srcSize)
  // Filter quality is not a constructor parameter, so it is set afterwards. An invalid rect throws
  // before this line.
  bitmapPainter.setFilterQuality(filterQuality)
  return bitmapPainter
}
