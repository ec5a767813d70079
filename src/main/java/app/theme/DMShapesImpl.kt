/*
 * Plain holder implementing DMShapes, whose constructor takes its shapes in small, medium, large
 * order.
 */
package app.theme

import androidx.compose.foundation.shape.CornerBasedShape

class DMShapesImpl(
  override val small: CornerBasedShape,
  override val medium: CornerBasedShape,
  override val large: CornerBasedShape
) : DMShapes
