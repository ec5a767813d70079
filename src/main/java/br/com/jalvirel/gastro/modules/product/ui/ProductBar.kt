/*
 * Draws a product screen top bar that shrinks from a tall cover area down to a single toolbar row
 * as content scrolls. The bar and the optional scroll behavior share a ProductBarState. ProductBar
 * writes its height range into that state as heightOffsetLimit. It reads collapsedFraction back to
 * tint the container and back icon and to fade in the title, and it sizes the cover and toolbar
 * from heightOffset. settle animates a partly collapsed bar to one end after a fling, and
 * rememberProductBarState keeps the state across recreation through its Saver.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentAlpha
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.theme.DMTheme
import app.theme.ContentAlpha
import br.com.jalvirel.gastro.R

/**
 * Layout do cardápio que permite contrair e expandir a ação de exibir mais detalhes do item
 *
 * *Pode contrair/expandir somente se a opção {@param: expanded} for verdadeiro*
 *
 * @param modifier   modificador define o aspecto de exibição e comportamento do layout
 * @param title      título exibido no componente
 * @param expanded   se verdadeiro pode expandir/contrair
 * @param colors     cores utilizadas no componente
 * @param onBackClick ação executada ao clicar no botão voltar
 * @param onIntentClick  ação executada ao clicar na capa enquanto o layout está expandido
 */

//region Consts
val collapsedHeight = 56.dp
/**
 * With collapsedHeight at 56 dp, the collapse distance is 56 - 240 = -184 dp. At density 2 that is
 * 112 - 480 = -368 px.
 */
private val expandedHeight = 240.dp

/** cubic-bezier(1, 0, 1, 0) */
private val easing = CubicBezierEasing(1.0f, 0.0f, 1.0f, 0.0f)
val peekHeight = collapsedHeight
/**
 * A spring with stiffness 400 and default damping, shared by both animations in settle.
 */
private val settleSpec = spring<Float>(
    stiffness = 400.0f
)
//endregion

@Composable
fun ProductBar(
    modifier: Modifier = Modifier,
    title: String = "",
    image: String? = null,
    expanded: Boolean = true,
    colors: ProductBarColors = ProductBarDefaults.colors(),
    onBackClick: () -> Unit = {},
    onIntentClick: () -> Unit = {},
    scrollBehavior: ProductBarBehavior? = null
) {
    val mDensity = LocalDensity.current
    val heightPx = mDensity.run { collapsedHeight.toPx()}
    // When expanded is false, both heights are equal, so the limit pushed below becomes 0 and the
    // bar has no room to shrink.
    val expandedHeightPx = expanded.let { if (it) { mDensity.run { expandedHeight.toPx() } } else { heightPx} }

    // SideEffect runs after each composition that applies. The limit is written only when it
    // differs, so an unchanged value causes no extra state write.
    SideEffect {
        val heightOffsetLimit = heightPx - expandedHeightPx
        if (scrollBehavior?.state?.heightOffsetLimit != heightOffsetLimit) {
            scrollBehavior?.state?.setHeightOffsetLimit(heightOffsetLimit)
        }
    }
    // A bar that cannot expand counts as fully collapsed (1.0), which gives it collapsed colors
    // and a fully visible title. An expandable bar without scroll behavior counts as 0.0, the
    // fully open look.
    val coveredFraction = expanded.let { if(it) { scrollBehavior?.state?.collapsedFraction } else {  1.0f } } ?: 0.0f
    val containerColor by rememberUpdatedState(colors.containerColor(coveredFraction))
    val navIconColor by rememberUpdatedState(colors.navigationIconColor(coveredFraction))
    // The curve with control points (1,0) and (1,0) stays near 0 for most of the range and climbs
    // steeply near 1. It maps 0 to 0 and 1 to 1, so the title only appears when the bar is almost
    // collapsed.
    val offset by rememberUpdatedState(easing.transform(coveredFraction))

    Surface(modifier = modifier) {
        // Adds the current offset to the full height. At density 2 with the offset at its limit:
        // 480 + (-368) = 112 px, which is 56 dp. Without scroll behavior it stays at the full
        // expanded height.
        val maxHeight = LocalDensity.current.run { (expandedHeightPx + (scrollBehavior?.state?.heightOffset ?: 0.0f)).toDp()}
        Box {
            if (expanded) {
                // The cover exists only for an expandable bar, and the toolbar Box declared after
                // it is drawn on top. Its click fires onIntentClick only while collapsedFraction
                // is under 0.1, meaning the bar is nearly fully open. With no scroll behavior the
                // fraction is taken as 0, so every click passes.
                Cover(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .height(maxHeight),
                    url = image,
                    onClick = { if ((scrollBehavior?.state?.collapsedFraction ?: 0.0f) < .1f) onIntentClick() }
                )
            }
            // Same height as the cover, with content aligned to the top so the toolbar row stays
            // at the top edge while the bar shrinks.
            Box(
                modifier = Modifier
                    .testTag("toolbar")
                    .height(maxHeight)
                    .fillMaxWidth()
                    .background(color = containerColor),
                contentAlignment = Alignment.TopCenter
            ) {
                // The first height(collapsedHeight) fixes the row at 56 dp. The later
                // height(maxHeight) is limited by that constraint and cannot change it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(collapsedHeight)
                        .padding(horizontal = 4.dp)
                        .height(maxHeight),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // The back icon and the title share this content color and alpha. The icon's
                    // explicit tint replaces the color for the icon only.
                    CompositionLocalProvider(
                        LocalContentColor provides colors.titleContentColor,
                        LocalContentAlpha provides ContentAlpha.high
                    ) {
                        // A fixed 68 dp slot for the back button, so the title always starts at
                        // the same x position.
                        Row(
                            modifier = Modifier
                                .width(68.dp)
                        ) {
                            IconButton(
                                onClick = onBackClick
                            ) {
                                Icon(
                                    imageVector = Icons.Default.ArrowBack,
                                    contentDescription = stringResource(id = R.string.back),
                                    tint = navIconColor
                                )
                            }
                        }
                        // The weight gives the title all remaining width. Its alpha follows the
                        // eased fraction, from invisible when open to opaque when collapsed.
                        Text(
                            modifier = Modifier
                                .weight(1.0f)
                                .alpha(offset),
                            text = title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = DMTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }
        }
    }
}

internal suspend fun ProductBarState.settle(velocity: Float): Velocity {
    // Already fully collapsed, so there is nothing to animate.
    if (this.collapsedFraction == 1.0f) {
        return Velocity.Zero
    }
    // Partly collapsed, with the offset between 0 and the limit. The bar animates to whichever end
    // is nearer: 0 when the fraction is below 0.5, otherwise the limit.
    if (this.heightOffset < 0.01f && this.heightOffset > this.heightOffsetLimit) {
        AnimationState(initialValue = this.heightOffset).animateTo(
            targetValue = if (this.collapsedFraction < 0.5f) { 0.0f } else this.heightOffsetLimit,
            animationSpec = settleSpec
        ) {
            this@settle.updateHeightOffset(value)
        }
    } else if (this.heightOffset > -0.01f) {
        // Reached when the offset is at least 0.01, for example 0.5. The bar animates back to 0
        // through setHeightOffset instead of updateHeightOffset.
        AnimationState(initialValue = this.heightOffset).animateTo(
            targetValue = 0.0f,
            animationSpec = settleSpec
        ) {
            this@settle.setHeightOffset(value)
        }
    }
    // Returns the incoming velocity as the y component, with x set to zero.
    return Velocity(0.0f, velocity)
}

/**
 * The default limit of -Float.MAX_VALUE holds only until ProductBar's SideEffect writes the real
 * limit.
 */
@Composable
fun rememberProductBarState(initialHeightOffsetLimit: Float = -Float.MAX_VALUE, initialHeightOffset: Float = 0.0f): ProductBarState {
    return rememberSaveable(
        saver = ProductBarState.Saver
    ) {
        ProductBarState(initialHeightOffsetLimit, initialHeightOffset)
    }
}
