/*
 * Contract for the theme's three corner shape sizes: small, medium and large.
 */
package app.theme

import androidx.compose.foundation.shape.CornerBasedShape

interface DMShapes {
  val large: CornerBasedShape
  val small: CornerBasedShape
  val medium: CornerBasedShape
}
