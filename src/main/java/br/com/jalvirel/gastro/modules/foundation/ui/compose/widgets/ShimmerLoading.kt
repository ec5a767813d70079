/*
 * Draws animated shimmer placeholders. ShimmerLoading runs an endless animation that moves the end
 * point of a diagonal gradient, then passes the resulting Brush either to caller content or to
 * DefaultShimmer. ShimmerColumn and ShimmerRow lay out a list of SpacingSize items, and each item
 * is rendered through asComposable, which picks a variant by subtype. Spacer variants ignore the
 * brush, while box variants paint it inside a rounded clip. Every box receives the same brush
 * instance, so all placeholders sweep in step.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.FastOutSlowInEasing
import app.theme.DMTheme

/**
 * Renders two identical blocks, each made of a bar, an 8dp gap and a second bar, with 16dp between
 * the blocks. The modifier is applied only to the outer Column.
 */
@Composable
fun DefaultShimmer(
    modifier: Modifier = Modifier,
    brush: Brush
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,){

        ShimmerColumn(
            brush = brush,
            items = listOf(
                SpacingSize.HorizontalFractionSpacing(height = 32.dp),
                SpacingSize.VerticalSpace(height = 8.dp),
                SpacingSize.HorizontalFractionSpacing(height = 32.dp),
            )
        )
        Spacer(Modifier.height(16.dp))
        ShimmerColumn(
            brush = brush,
            items = listOf(
                SpacingSize.HorizontalFractionSpacing(height = 32.dp),
                SpacingSize.VerticalSpace(height = 8.dp),
                SpacingSize.HorizontalFractionSpacing(height = 32.dp),
            )
        )
    }
}

@Composable
fun ShimmerLoading(
    modifier: Modifier = Modifier,
    colors: List<Color> = shimmerColors,
    content: (@Composable (Brush) -> Unit)? = null
) {
    val transition = rememberInfiniteTransition()
    // The value climbs from 0 to 1000 over 1000 ms with FastOutSlowInEasing. Because
    // infiniteRepeatable restarts by default, it then jumps back to 0. Reading it through the
    // delegate means the brush below is rebuilt as the value changes.
    val translateAnim by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = FastOutSlowInEasing)
        )
    )

    // This start point stays fixed. While translateAnim is below 200, the end lies before the
    // start, so the gradient runs backwards. For example, at 100 it goes from (200,200) to
    // (100,100).
    val startOffset = 200f

    // The gradient end moves diagonally with the animation to produce the shimmer sweep.
    val brush = Brush.linearGradient(
        colors = colors,
        start = Offset(startOffset, startOffset),
        end = Offset(translateAnim, translateAnim)
    )
    // When content is given, the modifier is not used, and the caller must place the brush on its
    // own.
    content?.let {
        it(brush)
    } ?: run {
        DefaultShimmer(
            modifier = modifier,
            brush = brush
        )
    }
}

@Composable
fun ShimmerColumn(
    modifier: Modifier = Modifier,
    color: Color = DMTheme.colors.background,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    items: List<SpacingSize>,
    brush: Brush
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
        modifier = Modifier.background(color = color).then(modifier)
    ) {
        items.forEach { space -> space.asComposable(brush) }
    }
}

@Composable
fun ShimmerRow(
    modifier: Modifier = Modifier,
    items: List<SpacingSize>,
    color: Color = DMTheme.colors.background,
    brush: Brush
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.background(color).then(modifier)
    ) {
        items.forEach { space -> space.asComposable(brush) }
    }
}

@Composable
fun SpacingSize.asComposable(
    brush: Brush
) {
    // Spacer subtypes only reserve empty space. The other three paint the shared brush.
    when (this) {
        is SpacingSize.VerticalSpace -> this.Composable()
        is SpacingSize.HorizontalSpace -> this.Composable()
        is SpacingSize.FixedSpacing -> this.Composable(brush)
        is SpacingSize.HorizontalFractionSpacing -> this.Composable(brush)
        is SpacingSize.VerticalFractionSpacing -> this.Composable(brush)
    }
}

@Composable
fun SpacingSize.VerticalSpace.Composable() {
    Spacer(
        modifier = Modifier
            .height(this.height)
    )
}

@Composable
fun SpacingSize.HorizontalSpace.Composable() {
    Spacer(
        modifier = Modifier
            .width(this.width)
    )
}

@Composable
fun SpacingSize.FixedSpacing.Composable(
    brush: Brush
) {
    // The clip comes before the background, so the gradient is cut to the rounded corners. Height
    // and width then fix the box size.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(this.radius))
            .background(brush)
            .height(this.height)
            .width(this.width)
    )
}

@Composable
fun SpacingSize.HorizontalFractionSpacing.Composable(
    brush: Brush
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(this.radius))
            .background(brush)
            .height(this.height)
            .fillMaxWidth(this.widthFraction)
    )
}

@Composable
fun SpacingSize.VerticalFractionSpacing.Composable(
    brush: Brush
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(this.radius))
            .background(brush)
            .width(this.width)
            .fillMaxHeight(this.heightFraction)
    )
}

/**
 * The outer stops match at 0.9 alpha and the middle drops to 0.3, so a lighter band appears to
 * pass across each box.
 */
private val shimmerColors = listOf(
    Color.LightGray.copy(alpha = 0.9f),
    Color.LightGray.copy(alpha = 0.3f),
    Color.LightGray.copy(alpha = 0.9f),
)
