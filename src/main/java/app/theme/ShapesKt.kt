/*
 * Builds a DMShapes set with default corner sizes and copies it into Material's Shapes.
 */
package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * By default, small and medium corners are rounded by 4dp and large corners stay square at 0dp.
 */
fun createShapes(
  small: CornerBasedShape = RoundedCornerShape(4.dp),
  medium: CornerBasedShape = RoundedCornerShape(4.dp),
  large: CornerBasedShape = RoundedCornerShape(0.dp)
): DMShapesImpl = DMShapesImpl(small, medium, large)

/**
 * Copies each size one-to-one into the matching Material slot.
 */
fun DMShapes.toMaterialShapes() = Shapes(
  small = this.small,
  medium = this.medium,
  large = this.large
)
