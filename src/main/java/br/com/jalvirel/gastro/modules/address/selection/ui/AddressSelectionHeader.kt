/*
 * Lays out the top of the address selection screen as a centered column: a small rounded bar, the
 * title string with 16 dp top padding, a 24 dp gap, then a full-width SearchAddress field. Its
 * only behaviour is the onClick lambda, which is passed straight through to SearchAddress, so a
 * tap anywhere on that field reaches the caller.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import br.com.jalvirel.gastro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.theme.ColorPalette
import app.theme.DMTheme

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

@Composable
fun AddressSelectionHeader(
    modifier: Modifier = Modifier,
    onClick: () -> Unit=  {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed 56×4 dp bar; CircleShape on a rectangle this flat rounds both short ends into a
        // pill.
        Box(
            modifier = Modifier
                .width(56.dp)
                .height(4.dp)
                .background(
                    color = ColorPalette.shade15,
                    shape = CircleShape
                )
        )
        Text(
            text = stringResource(id = R.string.address_selection_title),
            modifier = Modifier
                .padding(
                    top = 16.dp
                ),
            style = DMTheme.typography.h6
            )
        Spacer(Modifier.height(24.dp))
        // The default onClick is a no-op, so callers that omit it get a field whose taps do
        // nothing.
        SearchAddress(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick
        )
    }
}
