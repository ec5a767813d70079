/*
 * Shows the time left on a Pix payment as a caption, a formatted time label and a progress bar. A
 * local remainingTime state starts from pixInfo.duration. A LaunchedEffect coroutine then lowers
 * it in 100 ms steps until it reaches zero. Because label and progress derive from that state,
 * each step recomposes the text and the bar. The coroutine is cancelled when the composable leaves
 * composition.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.LinearProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.R
import app.time.formatDuration
import kotlinx.coroutines.delay
import app.pix.payment.UiPixInfo
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import app.theme.ColorPalette
import app.theme.DMTheme

@Composable
internal fun PixCountdown(
    modifier: Modifier = Modifier,
    pixInfo: UiPixInfo
) {
    // [Init Variables]
    var remainingTime by remember(pixInfo.duration) { mutableStateOf(pixInfo.duration) }

    // [Derived Variables]
    val label by remember(remainingTime) { derivedStateOf { remainingTime.formatDuration() } }
    // progress is the share of totalDuration still left. For example, 30 s remaining of 60 s gives
    // 0.5, so the bar shrinks toward 0 as time runs out.
    val progress by remember(remainingTime, pixInfo) { derivedStateOf { (remainingTime / pixInfo.totalDuration).toFloat() } }

    // [Countdown job]
    LaunchedEffect(pixInfo.duration, pixInfo.totalDuration) {
        // A duration already at or below zero starts no loop, so the display stays as first
        // derived.
        if (remainingTime <= Duration.ZERO) return@LaunchedEffect
        while (true) {
            delay(100.milliseconds)
            // Clamping stops the last step from going negative. For example, 250 ms becomes 150,
            // then 50, then 0 rather than -50.
            remainingTime = (remainingTime - 100.milliseconds).coerceAtLeast(Duration.ZERO)
            // Leaving the loop ends the coroutine, so no further updates happen after zero.
            if (remainingTime <= Duration.ZERO) break
        }
    }

    // [UI]
    Box(modifier = modifier.height(IntrinsicSize.Min)) {
        // IntrinsicSize.Min on the Box bounds its height, so fillMaxSize here fills only the
        // content's height.
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = stringResource(R.string.home_filter_new_restaurants), style = DMTheme.typography.caption.copy(color = ColorPalette.shade11))
            Text(
                text = label,
                style = DMTheme.typography.h6.copy(color = ColorPalette.shade8, fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp),
                modifier = Modifier.padding(top = 2.dp, bottom = 12.dp)
            )
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier.fillMaxWidth().clip(CircleShape).height(4.dp).testTag("progress"),
                color = ColorPalette.shade3
            )
        }
    }
}
