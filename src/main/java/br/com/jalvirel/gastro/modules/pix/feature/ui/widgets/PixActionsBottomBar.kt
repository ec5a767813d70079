/*
 * Lays out a Pix bottom bar inside a Surface, with a countdown driven by the given pixInfo above a
 * full-width action button.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.R
import app.pix.payment.UiPixInfo

/**
 * The enabled state and click handler are passed to the button unchanged. The default onClick does
 * nothing, so a caller that leaves it out gets a button with no effect.
 */
@Composable
internal fun PixActionsBottomBar(
    modifier: Modifier = Modifier,
    pixInfo: UiPixInfo,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    Surface(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // PixCountdown keeps its own timer state, which resets whenever pixInfo.duration
            // changes.
            PixCountdown(modifier = Modifier.fillMaxWidth(), pixInfo = pixInfo)
            Spacer(modifier = Modifier.height(24.dp))
            // maxLines = 1 keeps the label on a single line inside the fixed 48dp height.
            Button(
                modifier = Modifier.height(48.dp).fillMaxWidth(),
                enabled = enabled,
                onClick = onClick,
                content = { Text(text = stringResource(R.string.work_calendar_next_week), maxLines = 1) }
            )
        }
    }
}
