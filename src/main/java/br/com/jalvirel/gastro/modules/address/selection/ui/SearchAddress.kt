/*
 * Renders the tappable search field used by the address selection header: a bordered, slightly
 * rounded Surface holding a short colored bar followed by the title text. Tapping anywhere on the
 * Surface calls onClick, which defaults to doing nothing.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import br.com.jalvirel.gastro.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import app.theme.ColorPalette
import app.theme.DMTheme

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

val textStyle: TextStyle
    @Composable
    get() = DMTheme.typography.body1.copy(color = DMTheme.colors.textSecondary)

@Composable
fun SearchAddress(
    modifier: Modifier = Modifier,
    onClick: () -> Unit=  {},
){
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        border = BorderStroke(1.dp, ColorPalette.shade8),
        onClick = onClick
    ){
        // The 16 dp padding sits inside the border, and vertical centering keeps the 2 dp bar
        // level with the middle of the text line.
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .height(2.dp)
                    .width(24.dp)
                    .background(
                        color = ColorPalette.BrandColors.tone2,
                        shape = CircleShape
                    )
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = stringResource(id = R.string.address_selection_title),
                style = textStyle,
            )
        }
    }
}
