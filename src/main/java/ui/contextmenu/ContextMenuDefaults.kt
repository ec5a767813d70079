/*
 * Fixed sizes, paddings and text metrics for the context menu, plus a factory that builds the
 * menu's text style from the private text values and a given color.
 */
package ui.contextmenu

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

internal object ContextMenuDefaults {
  val verticalAlignment = Alignment.CenterVertically
  private val textAlign = TextAlign.Start
  val minMenuWidth = 112.dp
  val maxMenuWidth = 280.dp
  val horizontalPadding = 8.dp
  val verticalPadding = 4.dp
  val iconSize = 24.dp
  val iconSpacing = 12.dp
  val itemHeight = 48.dp
  val dividerHeight = 3.dp
  private val fontWeight = FontWeight.Normal
  private val textSize = 14.sp
  private val letterSpacing = 0.1f.em
  private val lineHeight = 20.sp

  /**
   * Only the color varies per call, so enabled and disabled text share the 14 sp size, 20 sp line
   * height, 0.1 em letter spacing, normal weight and start alignment.
   */
  fun createTextStyle(color: Color) = TextStyle(
    color = color,
    fontSize = textSize,
    fontWeight = fontWeight,
    letterSpacing = letterSpacing,
    textAlign = textAlign,
    lineHeight = lineHeight
  )
}
