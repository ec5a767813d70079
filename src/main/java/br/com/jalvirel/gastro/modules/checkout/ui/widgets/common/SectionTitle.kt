/*
 * Shows a section heading in the theme's h3 style with its weight forced to bold, passing the
 * given modifier through to the shared Text widget.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme

@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text,
        modifier,
        style = DMTheme.typography.h3.copy(fontWeight = FontWeight.Bold)
    )
}
