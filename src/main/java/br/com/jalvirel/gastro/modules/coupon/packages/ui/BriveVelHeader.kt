/*
 * Draws a header column with a fixed icon on top, then the title and subtitle, all centered
 * horizontally with centered text. The two styles below are composable getters because they read
 * DMTheme, so they resolve only during composition and follow theme changes.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import resources.IconResources
import app.theme.DMTheme

@Composable
fun BriveVelHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = IconResources.headerIcon),
            contentDescription = null
        )
        // The 6dp bottom padding is the only spacing between title and subtitle.
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 6.dp),
            textAlign = TextAlign.Center,
            style = titleStyle
        )
        Text(text = subtitle, textAlign = TextAlign.Center, style = subtitleStyle)
    }
}

val subtitleStyle: TextStyle
    @Composable get() = DMTheme.typography.body1.copy(
        color = DMTheme.colors.textPrimary
    )

val titleStyle: TextStyle
    @Composable get() = DMTheme.typography.h5.copy(
        color = DMTheme.colors.textPrimary,
        fontWeight = FontWeight.Medium
    )
