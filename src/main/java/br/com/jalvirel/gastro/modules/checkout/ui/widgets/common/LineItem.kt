/*
 * Draws one row with a main label, an optional subtitle under it, an optional small icon after the
 * label and an optional trailing text at the row's end. The left column takes whatever width the
 * trailing text leaves. Its content is centered when there is no trailing text and start-aligned
 * when there is. The icon is the only part wired to onClick.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme

@Composable
fun LineItem(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    textStyle: TextStyle = DMTheme.typography.body1,
    rightText: String? = null,
    rightTextStyle: TextStyle = DMTheme.typography.body2,
    icon: Int? = null,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives this column all width left after the trailing text, so the trailing
        // text keeps its own natural width.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = if (rightText == null) Alignment.CenterHorizontally else Alignment.Start
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = text, style = textStyle)
                // icon is a drawable resource id; with no icon, onClick is never invoked because
                // nothing else in the row is clickable.
                if (icon != null) {
                    IconButton(
                        onClick = onClick,
                        modifier = Modifier.testTag("lineitem-icon"),
                        customLayout = true
                    ) {
                        Icon(
                            modifier = Modifier.padding(start = 8.dp).size(16.dp),
                            painter = painterResource(id = icon)
                        )
                    }
                }
            }
            // A null subtitle draws nothing; otherwise it uses body2 in the secondary text color.
            subtitle?.let { Text(text = it, style = DMTheme.typography.body2, color = DMTheme.colors.textSecondary) }
        }
        // Top alignment of the outer row keeps this text level with the label even when a subtitle
        // adds height.
        rightText?.let { Text(
            text = it,
            style = rightTextStyle
        )  }
    }
}
