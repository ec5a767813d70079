/*
 * Renders a coupon card in Compose: a header row with either a tag or the title beside a discount
 * badge, then the title (only when a tag is shown), description lines, a collapsible rules section
 * and an optional bottom icon slot. The Coupon overload turns the model into plain strings and tag
 * colors and hands them to the primitive overload, which lays everything out in a padded Surface
 * column. Inside the rules section, one remembered MutableTransitionState drives both the arrow
 * rotation and the ExpandableContent visibility, and both use the same duration. Text styles are
 * composable getters, so they read the current DMTheme each time they are used.
 */
package br.com.jalvirel.gastro.modules.coupon.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ExpandableContent
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Tag
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.ColorPalette
import app.theme.DMTheme
import coupon.Coupon
import coupon.CouponStrings
import icons.IconResources
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Half a second in whole milliseconds, 500. It is shared by the arrow's rotation tween and
 * ExpandableContent, so the arrow turn and the reveal run for the same time.
 */
private val durationMillis = 0.5.seconds.inWholeMilliseconds.toInt()

/**
 * Draws a 16dp arrow icon, rotated by whatever angle the caller passes, inside an always enabled
 * icon button. Rules passes an animated value between 0 and 180 degrees.
 */
@Composable
private fun Arrow(
    modifier: Modifier = Modifier,
    rotation: Float,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = true,
        content = {
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .rotate(rotation),
                painter = painterResource(IconResources.expandArrow),
                contentDescription = "Expandable Arrow",
                tint = ColorPalette.NeutralColors.hue2,
            )
        },
    )
}

/**
 * SpaceBetween pushes the caller's leading content and the Discount badge to opposite ends. The
 * badge takes the same colors passed for the tag, so the tag and the discount match.
 */
@Composable
private fun CouponHeader(
    modifier: Modifier = Modifier,
    value: String,
    contentColor: Color,
    backgroundColor: Color,
    content: @Composable () -> Unit = {},
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        content()
        Discount(
            text = value,
            backgroundColor = backgroundColor,
            textColor = contentColor,
        )
    }
}

@Composable
fun CouponItem(
    modifier: Modifier = Modifier,
    coupon: Coupon,
    padding: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit = {},
    icon: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // The coupon description always comes first. The condition line is added only when condition
    // is non-null, and the extra condition line only inside that branch. For example, a non-null
    // condition with hasExtraCondition true gives three lines, while a null condition gives one
    // line whatever hasExtraCondition says.
    val description = buildList {
        add(coupon.description)

        coupon.condition?.let {
            add(
                stringResource(
                    CouponStrings.conditionFormat,
                    it
                )
            )

            if (coupon.hasExtraCondition) add(
                stringResource(CouponStrings.extraCondition)
            )
        }
    }.toTypedArray()

    // The spread operator passes the built array as the vararg of the overload below.
    CouponItem(
        modifier = modifier,
        tag = coupon.tag.text,
        title = coupon.title,
        contentColor = coupon.tag.contentColor,
        backgroundColor = coupon.tag.backgroundColor,
        description = *description,
        value = coupon.value,
        rules = coupon.rules,
        padding = padding,
        onClick = onClick,
        icon = icon,
    )
}

/**
 * Primitive overload. Leave tag null to show the title in the header; with a tag, the title moves
 * to its own line. Colors default to brand tones when not given.
 */
@Composable
fun CouponItem(
    modifier: Modifier = Modifier,
    tag: String? = null,
    title: String,
    contentColor: Color = ColorPalette.BrandColors.tone1,
    backgroundColor: Color = ColorPalette.BrandColors.tone3,
    vararg description: String,
    value: String,
    rules: String,
    padding: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit = {},
    icon: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Surface(
        modifier = modifier,
    ) {
        Column(modifier = Modifier.padding(padding)) {
            CouponHeader(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                value = value,
                contentColor = contentColor,
                backgroundColor = backgroundColor,
                content = {
                    tag?.let {
                        // The let evaluates to Unit when tag is non-null, so the elvis fallback
                        // draws the title here only when tag is null. With the check below, the
                        // title appears exactly once either way.
                        Tag(
                            text = it,
                            backgroundColor = backgroundColor,
                            contentColor = contentColor,
                            padding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
                        )
                    } ?: Text(text = title, style = headerStyle)
                },
            )

            // With a tag in the header, the title moves below it
            if (tag != null) {
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 10.dp),
                    style = headerStyle,
                )
            }

            // Each vararg entry becomes its own text line with 4dp top padding. An empty array
            // adds no lines.
            description.forEach {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    style = textStyle,
                )
            }

            // The card's onClick is handed only to Rules, where it runs from the arrow button.
            Rules(
                modifier = Modifier.padding(top = 4.dp),
                text = rules,
                onClick = onClick,
            )

            // The spacer is added only together with the icon, so cards without an icon have no
            // trailing gap.
            icon?.let {
                Spacer(modifier = Modifier.height(16.dp))

                it()
            }
        }
    }
}

/**
 * Draws a 16dp colored circle holding a 13dp discount icon tinted with textColor, followed by the
 * bold value text in the same color.
 */
@Composable
fun Discount(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    textColor: Color,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
        content = {
            Surface(
                modifier = Modifier.size(16.dp),
                shape = CircleShape,
                color = backgroundColor,
                content = {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            modifier = Modifier.size(13.dp),
                            painter = painterResource(IconResources.discount),
                            tint = textColor,
                        )
                    }
                },
            )

            Text(text = text, color = textColor, style = headerStyle)
        },
    )
}

@Composable
private fun Rules(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // remember keeps the state across recompositions. The initial and target states are both
    // false, so the rules start collapsed and no animation runs on first composition.
    val expanded = remember { MutableTransitionState(false).apply { targetState = false } }
    // The transition follows targetState. The rotation maps true to 180 degrees and false to 0, so
    // the arrow flips while the content opens.
    val transition = updateTransition(transitionState = expanded, label = "expand")
    val rotation by transition.animateFloat(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "expand-icon",
        targetValueByState = { if (it) 180f else 0f },
    )

    Column(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(CouponStrings.rulesLabel),
                style = textStyle.copy(color = ColorPalette.NeutralColors.hue2)
            )

            // The click checks targetState before toggling it. onClick runs only when the target
            // is false, which means only on the way to expanding, and then the target is flipped.
            // Clicking again mid-animation flips it back without calling onClick.
            Arrow(
                rotation = rotation,
                onClick = {
                    scope.launch {
                        // Only notify when the rules are about to be expanded
                        if (!expanded.targetState) onClick()
                        expanded.targetState = !expanded.targetState
                    }
                },
            )
        }

        // Visibility reads targetState rather than currentState, so the content starts opening or
        // closing on the same click that starts the arrow rotation.
        ExpandableContent(
            visible = expanded.targetState,
            animationDuration = durationMillis,
            content = {
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 8.dp),
                    style = textStyle,
                )
            },
        )
    }
}

/**
 * Bold body1 from the current theme, used for titles and the discount value.
 */
internal val headerStyle: TextStyle
    @Composable
    get() = DMTheme.typography.body1.copy(fontWeight = FontWeight.Bold)

/**
 * body1 in the theme's primary text color. The rules label overrides this color with a neutral
 * hue.
 */
internal val textStyle: TextStyle
    @Composable
    get() = DMTheme.typography.body1.copy(color = DMTheme.colors.textPrimary)
