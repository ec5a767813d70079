/*
 * Renders a Pix payment screen from a PixPaymentState and passes user actions back through
 * callbacks. While the state has no pixInfo it shows only a centered spinner. Otherwise it shows a
 * scrollable body (header image, texts, dashed QR code box, confirm button, caller footer) above a
 * pinned panel with a countdown and a copy-code button. The copy icon and the copy button both
 * call onSelect, with different EventOrigin values. PixCountdown keeps its own remaining duration,
 * seeded from the PixInfoUi and lowered by a coroutine, and turns it into text with
 * formatCountdown and into a progress fraction of totalTime.
 */
package br.com.jalvirel.gastro.modules.pix.ui.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.BottomSheetScaffold
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.LinearProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.modules.pix.ui.PixPaymentState
import br.com.jalvirel.gastro.R as DrawableR
import app.pix.events.PixPaymentEvent.EventOrigin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pix.status.PixInfoUi
import br.com.jalvirel.gastro.R
import app.theme.ColorPalette
import app.theme.DMTheme
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Shows a label, the remaining time as text and a linear bar that empties as time runs out. The
 * remembered value is keyed only on remainingTime, but the ticking effect restarts when either
 * remainingTime or totalTime changes. So a new totalTime alone keeps the current remaining value
 * and just rescales the bar.
 */
@Composable
fun PixCountdown(
    modifier: Modifier = Modifier,
    pixInfo: PixInfoUi,
) {
    // Seeded from pixInfo.remainingTime and reseeded when it changes. Otherwise only the effect
    // below changes it.
    var remaining by remember(pixInfo.remainingTime) {
        mutableStateOf(pixInfo.remainingTime)
    }
    // Reformatted from the ticking value, e.g. 90 seconds gives "01:30" and 1 h 2 min 3 s gives
    // "01:02:03".
    val countdownText by derivedStateOf {
        remaining.formatCountdown()
    }
    // Duration divided by Duration gives a Double fraction, e.g. 4 min 30 s remaining out of 5 min
    // gives 0.9.
    val progress by derivedStateOf {
        (remaining / pixInfo.totalTime).toFloat()
    }
    // Ticks the countdown down every 100 ms until it reaches zero.
    LaunchedEffect(pixInfo.remainingTime, pixInfo.totalTime) {
        // Waiting before the first subtraction means the seeded value stays on screen for a full
        // 100 ms before the first tick.
        delay(100.milliseconds)
        while (true) {
            // The loop stops on the first step that reaches or passes zero, e.g. 250 ms becomes
            // 150, then 50, then -50, and then it stops.
            remaining = (remaining - 100.milliseconds)
            if (remaining <= 0.milliseconds) {
                break
            }
            delay(100.milliseconds)
        }
    }
    // Min intrinsic height sizes the Box to its children, so the inner fillMaxSize Column fills
    // that height rather than the whole available space.
    Box(
        modifier = modifier.height(IntrinsicSize.Min),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.pix_countdown_label),
                style = DMTheme.typography.caption.copy(
                    color = ColorPalette.shade11,
                )
            )
            Text(
                text = countdownText,
                modifier = Modifier.padding(top = 2.dp, bottom = 12.dp),
                style = DMTheme.typography.subtitle1.copy(
                    color = ColorPalette.shade8,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 21.sp,
                )
            )

            // Clipping to CircleShape rounds both ends of the 4 dp bar, and the "progress" tag
            // lets UI tests find it.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(CircleShape)
                    .height(4.dp)
                    .testTag("progress"),
                color = ColorPalette.shade3,
                progress = progress,
            )
        }
    }
}

/**
 * Centered spinner, tagged "pix-loading", filling whatever area the caller's modifier gives it.
 */
@Composable
private fun PixLoading(modifier: Modifier) {
    Box(
        modifier = modifier.testTag("pix-loading"),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Top app bar with a fixed title and a back arrow that calls onClick. The arrow image has no
 * content description.
 */
@Composable
private fun PixBar(onClick: () -> Unit) {
    SmallTopAppBar(
        modifier = Modifier.testTag("toolbar"),
        title = {
            Text(text = stringResource(R.string.pix_payment_toolbar_title))
        },
        navigationIcon = {
            IconButton(onClick = onClick) {
                Image(
                    painter = painterResource(DrawableR.drawable.ic_arrow_back),
                    contentDescription = null,
                )
            }
        },
        backgroundColor = DMTheme.colors.primary,
    )
}

/**
 * The scaffold's sheet is given no content and zero peek height, so only the main content is
 * visible. The scaffold also supplies the sheetExpandRequest callback used by the confirm button.
 * Each callback defaults to a no-op, and the footer defaults to drawing nothing.
 */
@Composable
fun PixPaymentScreen(
    modifier: Modifier = Modifier,
    state: PixPaymentState,
    onBack: () -> Unit = {},
    onSelect: (EventOrigin) -> Unit = {},
    onConfirm: () -> Unit = {},
    footer: @Composable (Modifier) -> Unit = {},
) {
    // This scope belongs to the composition, so a launched onConfirm is cancelled when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val shape = RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp,
    )

    BottomSheetScaffold(
        modifier = modifier,
        sheetPeekHeight = 0.dp,
        topBar = {
            PixBar(onClick = onBack)
        },
        sheetShape = shape,
        sheetContent = {},
        content = { contentPadding, sheetExpandRequest ->
            val contentModifier = Modifier
                .fillMaxSize()
                .padding(bottom = contentPadding.calculateBottomPadding())
            when {
                // A null pixInfo shows only the spinner. In the else branch, pixInfo is treated as
                // non-null for the QR code and the countdown.
                state.pixInfo == null -> PixLoading(modifier = contentModifier)
                else -> {
                    Column(
                        modifier = contentModifier.padding(top = 24.dp),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // A weight with fill = false lets this scroll area be only as tall as its
                        // content, but never taller than the space left. This keeps the elevated
                        // countdown panel below it always on screen.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState())
                                .weight(1f, fill = false)
                                .testTag("pix-content"),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(DrawableR.drawable.pix_header),
                                contentDescription = null,
                            )

                            Text(
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 24.dp,
                                    end = 16.dp,
                                ),
                                text = stringResource(R.string.pix_payment_title),
                                textAlign = TextAlign.Center,
                                style = DMTheme.typography.h6.copy(
                                    color = ColorPalette.shade8,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 28.sp,
                                ),
                            )

                            Text(
                                modifier = Modifier.padding(
                                    horizontal = 20.dp,
                                    vertical = 24.dp,
                                ),
                                text = stringResource(R.string.pix_payment_description),
                                textAlign = TextAlign.Center,
                                style = DMTheme.typography.body1.copy(
                                    color = ColorPalette.shade10,
                                    lineHeight = 20.sp,
                                ),
                            )

                            // The copy icon reports EventOrigin.Content and is enabled only while
                            // isPixInfoAvailable is true.
                            PixQrCode(
                                modifier = Modifier
                                    .height(IntrinsicSize.Min)
                                    .padding(horizontal = 16.dp),
                                code = state.pixInfo.qrCode,
                                onCopy = {
                                    onSelect(EventOrigin.Content)
                                },
                                enabled = state.isPixInfoAvailable,
                            )

                            Spacer(modifier = Modifier.height(8.dp))

                            // The sheet expand request runs first, right away, and then onConfirm
                            // is launched in the screen's scope. This button is not gated by
                            // isPixInfoAvailable.
                            TextButton(
                                onClick = {
                                    sheetExpandRequest()
                                    coroutineScope.launch { onConfirm() }
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                            ) {
                                Text(text = stringResource(R.string.pix_payment_confirm_button))
                            }

                            Divider(thickness = 8.dp)

                            // The footer sits inside the scroll area, so it scrolls with the body
                            // and receives a full-width modifier.
                            footer(Modifier.fillMaxWidth())
                        }

                        // Placed outside the scrolling column, this elevated panel stays fixed at
                        // the bottom of the content area.
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            elevation = 1.dp,
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Divider(thickness = 1.dp)
                                Spacer(modifier = Modifier.height(24.dp))
                                PixCountdown(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    pixInfo = state.pixInfo,
                                )
                                Spacer(modifier = Modifier.height(24.dp))
                                // Same callback as the copy icon, but with EventOrigin.Button, so
                                // callers can tell which control was used.
                                Button(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    onClick = {
                                        onSelect(EventOrigin.Button)
                                    },
                                    enabled = state.isPixInfoAvailable,
                                ) {
                                    Text(text = stringResource(R.string.pix_copy_code_button))
                                }
                                Spacer(modifier = Modifier.height(24.dp))
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * toComponents splits the duration into whole hours, minutes (0–59) and seconds (0–59) and drops
 * the nanoseconds. The hours field appears only when it is above zero, e.g. 4 min 9.5 s gives
 * "04:09" and 1 h 5 min 7 s gives "01:05:07". String.format uses the default locale, and hours
 * above 99 print more than two digits.
 */
fun Duration.formatCountdown(): String {
    return this.toComponents { hours, minutes, seconds, _ ->
        if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }
}

@Composable
internal fun PixQrCode(
    modifier: Modifier = Modifier,
    code: String,
    onCopy: () -> Unit = {},
    enabled: Boolean = true,
) {
    // Dp sizes are turned into pixels with the current density, since Stroke and PathEffect take
    // pixel values.
    val strokeWidth = with(LocalDensity.current) { 2.dp.toPx() }
    val dashLength = with(LocalDensity.current) { 6.dp.toPx() }
    // Each dash is dashLength long, followed by a gap of 0.6 × dashLength. At density 2 that is 12
    // px drawn and 7.2 px skipped.
    val dashedBorderStroke = Stroke(
        width = strokeWidth,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(1f * dashLength, dashLength * 0.6f),
            phase = 0f,
        ),
    )
    // Min intrinsic height makes the Box as tall as the Row, so the Canvas below, with
    // fillMaxSize, draws its background at exactly the text's height. Children of the Box are
    // stacked in order, so the Canvas stays behind the Row.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(Color.Transparent)
            .padding(vertical = 1.dp),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // The fill is drawn first and the dashed border on top of it, both with the same 12 dp
            // corner radius so their outlines match.
            drawRoundRect(
                color = ColorPalette.shade14,
                cornerRadius = CornerRadius(
                    x = 12.dp.toPx(),
                    y = 12.dp.toPx(),
                ),
                style = Fill,
            )
            drawRoundRect(
                color = ColorPalette.shade12,
                cornerRadius = CornerRadius(
                    x = 12.dp.toPx(),
                    y = 12.dp.toPx(),
                ),
                style = dashedBorderStroke,
            )
        }
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 4.dp,
                bottom = 12.dp,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the code text all the width the icon does not use. Long codes are
            // cut to two lines with an ellipsis.
            Text(
                text = code,
                modifier = Modifier.weight(1f),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = DMTheme.typography.body1.copy(
                    color = ColorPalette.shade8,
                    lineHeight = 16.sp,
                )
            )
            // The "copy-icon" tag lets tests find this button. It stays visible but does not call
            // onCopy while enabled is false.
            IconButton(
                onClick = onCopy,
                modifier = Modifier
                    .testTag("copy-icon")
                    .padding(horizontal = 16.dp)
                    .size(24.dp),
                enabled = enabled,
            ) {
                Image(
                    painter = painterResource(DrawableR.drawable.ic_copy),
                    contentDescription = null,
                )
            }
        }
    }
}
