/*
 * Draws a row of thin animated bars that marks the current page of a set. The public PageIndicator
 * lays out count bars with fixed spacing and gives each one a selected flag. The private overload
 * animates one bar's colour and width over animationDuration milliseconds and paints a 2dp-tall
 * rounded rectangle at the animated width. colorOf and widthOf read the current value of an
 * animation state, so each frame draws the latest value.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.DMTheme

@Composable
private fun PageIndicator(
  modifier: Modifier = Modifier,
  selected: Boolean,
  color: Color,
  selectedColor: Color,
  width: Dp,
  selectedWidth: Dp,
  animationDuration: Int,
): Unit {
  // Each change of selected starts a tween toward the new target, so a bar fades between the two
  // colours instead of switching at once.
  val indicatorColor: State<Color> = animateColorAsState(
      targetValue = if (selected) color else selectedColor,
      animationSpec = tween(durationMillis = animationDuration),
      label = "indicator-color",
  )
  val indicatorWidth: State<Dp> = animateDpAsState(
      targetValue = if (selected) selectedWidth else width,
      animationSpec = tween(durationMillis = animationDuration),
      label = "indicator-width",
  )
  val dotHeight: Dp = 2.dp
  Canvas(
      modifier = modifier.size(
          width = widthOf(
              indicatorWidth),
          height = dotHeight),
  ) {
    drawRoundRect(
        color = colorOf(
            indicatorColor),
        topLeft = Offset.Zero,
        size = Size(
            widthOf(indicatorWidth).toPx(),
            dotHeight.toPx()),
        cornerRadius = CornerRadius(
            8.dp.toPx(),
            8.dp.toPx()),
    )
  }
}

@Composable
public fun PageIndicator(
  modifier: Modifier = Modifier,
  count: Int,
  selectedIndex: Int = 0,
  // Not read by the indicator itself
  offset: Int = 0,
  spacing: Dp = 4.dp,
  color: Color = DMTheme.colors.primary,
  selectedColor: Color =
        DMTheme.colors.primary.copy(alpha = 0.32f),
  width: Dp = 60.dp,
  selectedWidth: Dp = 15.dp,
  animationDuration: Int = 300,
): Unit {
  Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(spacing)) {
    // A count of zero or less draws no bars, and a selectedIndex outside 0 until count leaves
    // every bar unselected.
    for(index in 0 until count) {
      // Tracing the defaults through both overloads, the selected bar targets 60dp in full
      // primary, and every other bar targets 15dp in primary at 32% alpha.
      PageIndicator(selected = index == selectedIndex, color = color, selectedColor = selectedColor, width = selectedWidth, selectedWidth = width, animationDuration = animationDuration)
    }
  }
}

private fun colorOf(state: State<Color>): Color = state.value

private fun widthOf(state: State<Dp>): Dp = state.value
