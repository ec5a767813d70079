/*
 * Draws a coupon row in Compose. On the left it shows a coupon icon and title, with an optional
 * subtitle below them, and this block takes the spare width. On the right it shows an action. When
 * actionText is given, the action is a tappable text-and-icon link; otherwise it is a Button with
 * the coupon_button label. Both forms call the same onClick and follow the enabled flag.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.R
import app.theme.DMTheme
import theme.Palette

/**
 * text defaults to the coupon_title string, which is read during composition because
 * stringResource is composable. enabled only affects the action on the right, never the title
 * area.
 */
@Composable
internal fun Coupon(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String = stringResource(
        id = R.string.coupon_title,
    ),
    subtitle: String? = null,
    actionText: String? = null,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In a Row, weight(1f) measures this column after the action and gives it all the leftover
        // width. A long title therefore wraps instead of pushing the action out of the row.
        Column(
            modifier = Modifier.weight(
                1f,
            ),
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    modifier = Modifier.padding(
                        end = 8.dp,
                    ).size(
                        16.dp,
                    ),
                    painter = painterResource(
                        id = R.drawable.ic_coupon,
                    ),
                    tint = Palette.icon,
                )

                Text(
                    text = text,
                )
            }

            // The subtitle line appears only when subtitle is non-null. An empty string still adds
            // an empty Text.
            subtitle?.let {
                Text(
                    text = it,
                    style = DMTheme.typography.subtitle1.copy(
                        color = DMTheme.colors.textSecondary,
                    ),
                )
            }
        }
        // The choice between link and button depends only on whether actionText is null. An empty
        // actionText still gives the clickable link form, with no visible label.
        if (actionText != null) {
            // When enabled is false, clickable ignores taps, but the link keeps the same action
            // colour, so it does not look disabled.
            Row(
                modifier = Modifier.clickable(
                    enabled = enabled,
                    onClick = onClick,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = actionText,
                    style = DMTheme.typography.button.copy(
                        color = Palette.Action.color,
                        fontWeight = FontWeight.Bold,
                    ),
                )

                Icon(
                    modifier = Modifier.padding(
                        start = 4.dp,
                    ).size(
                        16.dp,
                    ),
                    painter = painterResource(
                        id = R.drawable.ic_action,
                    ),
                    tint = Palette.Action.color,
                )
            }
        } else {
            // When there is no actionText, enabled goes straight to the Button, and the button
            // shows the fixed coupon_button label rather than text.
            Button(
                enabled = enabled,
                onClick = onClick,
            ) {
                Text(text = stringResource(id = R.string.coupon_button))
            }
        }
    }
}
