/*
 * Draws a placeholder for the address selection header while data loads, repeating its layout of
 * bar, title, 24 dp gap and bordered search box inside a ShimmerLoading wrapper. Nothing here
 * reacts to input: the inner Surface gets an empty onClick and the composable takes no callbacks.
 * The modifier parameter has no default, so every caller must supply one.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import br.com.jalvirel.gastro.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.theme.ColorPalette
import app.theme.DMTheme

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

@Composable
fun AddressSelectionLoading(
    modifier: Modifier,
) {
    // Sizes and gaps below match AddressSelectionHeader (56×4 dp bar, 16 dp title padding, 24 dp
    // spacer), so the placeholder fills the same space as the real header.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The three colors are one accent tint at alpha 1, then 0.4, then 1 again, so the list
        // handed to ShimmerLoading is opaque at both ends and dimmer in the middle.
        ShimmerLoading(
            modifier = Modifier.fillMaxWidth(),
            colors = listOf(
                ColorPalette.AccentColors.tint3.copy(1f),
                ColorPalette.AccentColors.tint3.copy(0.4f),
                ColorPalette.AccentColors.tint3.copy(1f)
            ),
            content = {
                Box(
                    modifier = Modifier
                        .width(56.dp)
                        .height(4.dp).background(
                            color = ColorPalette.shade15,
                            shape = RectangleShape
                        )
                )
                Text(
                    text = "Onde você quer receber o seu pedido?",
                    modifier = Modifier
                        .padding(
                            top = 16.dp
                        ),
                    style = DMTheme.typography.h6
                )
                Spacer(Modifier.height(24.dp))
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(2.dp),
                    border = BorderStroke(1.dp, ColorPalette.shade8),
                    onClick = {}
                ) {
                    // Same 1 dp shade8 border, 2 dp corners and 16 dp inner padding as
                    // SearchAddress, so the placeholder box matches the real field's size.
                    Box(
                        modifier = Modifier.padding(16.dp)
                    ) {
                        // No style is passed, so this uses the widget's default text style.
                        Text(
                            text = stringResource(id = R.string.address_selection_title),
                        )
                    }
                }
            }
        )
    }
}
