/*
 * Renders the header shown for a cancelled order as a single column on a Surface. The heading
 * comes from a string resource in the cancellation info, and a caption below it appears only when
 * a subtitle is given. The private CancellationInfo block then shows the info's optional subtitle
 * and its required message. An action prompt and a full-width button appear only when a click
 * callback is supplied.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.orders.presentation.StatusMessage as OrderCancellationInfo
import resources.Strings
import app.theme.DMTheme

@Composable
fun CancelledOrderHeader(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
    backgroundColor: Color = DMTheme.colors.background,
    subtitle: String?,
    cancellationInfo: OrderCancellationInfo,
    actionTextButton: (() -> Unit)? = null
) {
    // The padding is applied to the inner Column, so the background color fills the whole Surface,
    // padding area included.
    Surface(modifier = modifier, color = backgroundColor) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(contentPadding)) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The title is a resource id resolved here, while the subtitle parameter arrives
                // as finished text.
                Text(
                    text = stringResource(cancellationInfo.title),
                    style = DMTheme.typography.subtitle1.copy(
                        color = DMTheme.colors.textPrimary,
                        fontWeight = FontWeight.Medium
                    )
                )
                // A null subtitle drops the caption and its 8dp top gap.
                subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 8.dp),
                        style = DMTheme.typography.caption.copy(color = DMTheme.colors.textSecondary)
                    )
                }
            }
            // The info's subtitle becomes this block's heading and its message the body text, 32dp
            // below the header column.
            CancellationInfo(
                modifier = Modifier.padding(top = 32.dp),
                title = cancellationInfo.subtitle,
                subtitle = cancellationInfo.message
            )
            // The prompt text and the button share this null check, so they appear together or not
            // at all.
            actionTextButton?.let { clickHandler ->
                Text(
                    text = stringResource(Strings.cancelledOrderActionTitle),
                    modifier = Modifier.padding(top = 48.dp, bottom = 16.dp),
                    style = DMTheme.typography.body1.copy(
                        color = DMTheme.colors.textPrimary,
                        fontWeight = FontWeight.Medium
                    )
                )
                // The same callback is passed as Button's first argument.
                Button(clickHandler, Modifier.fillMaxWidth()) {
                    Text(text = stringResource(Strings.cancelledOrderActionButton))
                }
            }
        }
    }
}

@Composable
private fun CancellationInfo(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String
) {
    Column(modifier = modifier) {
        // A null title removes the line and its 8dp bottom gap, so the message starts at the top
        // of the block.
        title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = 8.dp),
                style = DMTheme.typography.body1.copy(
                    color = DMTheme.colors.textPrimary,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        // The message is non-null and is always shown.
        Text(
            text = subtitle,
            style = DMTheme.typography.body2.copy(color = DMTheme.colors.textPrimary)
        )
    }
}
