/*
 * Shows a product-module snackbar as a fixed-height strip with an icon, a message, an optional
 * action button and, for finite positive durations, a bar that shrinks linearly from full width to
 * empty. ProductSnackbar unpacks a SnackbarData into ProductSnackbarImpl and forwards dismiss and
 * action callbacks to it. ProductSnackbarImpl keeps a progress value that starts at 1, is set to 0
 * once on first composition, and is animated over the snackbar's duration to drive the bar's
 * width.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.INFINITE
import kotlin.time.Duration.Companion.ZERO
import icons.IconResources
import ui.widgets.SnackbarData
import app.theme.DMTheme
import androidx.compose.animation.core.LinearEasing
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonDefaults
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.duration
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton

/**
 * Adapts the host's SnackbarData to the private implementation; the lambdas are built here so the
 * implementation never holds the data object itself.
 */
@Composable
public fun ProductSnackbar(
    snackbarData: SnackbarData
) {
    ProductSnackbarImpl(
        message = snackbarData.message,
        actionLabel = snackbarData.actionLabel,
        duration = snackbarData.duration.duration,
        onDismiss = { snackbarData.dismiss() },
        onActionClick = { snackbarData.performAction() },
    )
}

/**
 * Public so callers can reserve the same space the Surface below is fixed to.
 */
public val productSnackbarHeight: Dp = 52.dp

/**
 * Both styles are composable getters because reading DMTheme typography needs a composition.
 */
private val actionStyle: TextStyle
    @Composable
    get() = DMTheme.typography.caption

private val messageStyle: TextStyle
    @Composable
    get() = DMTheme.typography.body1

/**
 * Fixed colors that do not follow the theme, unlike the content color taken from DMTheme.
 */
private val backgroundColor: Color = Color(0xFFFF4F00)
private val indicatorColor: Color = Color(0xFFCC4100)
private val iconColor: Color = Color(0xFFDDE2E0)

@Composable
private fun ProductSnackbarImpl(
    message: String,
    actionLabel: String? = null,
    duration: Duration = INFINITE,
    onDismiss: () -> Unit = {},
    onActionClick: () -> Unit = {},
) {
    // Remembered so the 1f-to-0f change happens once and is not reset on recomposition.
    var progress by remember { mutableStateOf(1f) }
    // Null for infinite or non-positive durations, which turns the tween into a 0 ms jump; for
    // example, 4 seconds gives 4000 ms.
    val snackbarDuration = duration.takeUnless { it == INFINITE || it <= ZERO }
    val animatedProgressWithDefaultSpec by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(
            durationMillis = snackbarDuration?.inWholeMilliseconds?.toInt() ?: 0,
            easing = LinearEasing
        )
    )
    // Drains the progress indicator from full to empty over the snackbar's duration.
    LaunchedEffect(duration) {
        // Changing the target starts the animation; with a 4-second tween and linear easing the
        // bar is at 0.75 width after 1 second.
        progress = 0f
    }

    // Transparent so that only the row background and the indicator paint color, clipped to 4 dp
    // corners; a tap anywhere dismisses.
    Surface(
        modifier = Modifier.height(productSnackbarHeight),
        shape = RoundedCornerShape(4.dp),
        color = Color.Transparent,
        contentColor = DMTheme.colors.snackbarContent,
        onClick = onDismiss
    ) {
        // Max intrinsic height lets the weighted row below take whatever height the 4 dp indicator
        // leaves, about 48 dp of the 52.
        Column(
            modifier = Modifier.height(IntrinsicSize.Max),
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(horizontal = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        painter = painterResource(IconResources.snackbarIcon),
                        modifier = Modifier.size(24.dp),
                        tint = iconColor
                    )
                }
                // Weighted so the message takes the space between icon and action and ellipsizes
                // after two lines instead of pushing the button out.
                Text(
                    text = message,
                    style = messageStyle,
                    modifier = Modifier.weight(1f),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // Without a label no button is added and the message spans to the end padding.
                if (actionLabel != null) {
                    TextButton(
                        onClick = onActionClick,
                        colors = ButtonDefaults.textButtonColors(contentColor = DMTheme.colors.snackbarContent),
                        content = { Text(text = actionLabel, style = actionStyle) },
                    )
                }
            }
            // Same test that made snackbarDuration non-null, so the bar only appears when the
            // animation has a real length.
            if (duration != INFINITE && duration > ZERO) {
                // Width fraction follows the animated value, from full width at 1 down to nothing
                // at 0.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(animatedProgressWithDefaultSpec)
                        .height(4.dp)
                        .background(indicatorColor)
                )
            }
        }
    }
}
