/*
 * Shows a bold section heading whose text comes from string resources, centered horizontally
 * inside a Column.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.checkout.StringIds
import app.theme.DMTheme

@Suppress("FunctionNaming")
@Composable
fun SectionLabelContent() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // copy changes only the weight, so size, color and every other body1 attribute still
        // follow the theme.
        Text(
            text = stringResource(StringIds.sectionLabel),
            style = DMTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
        )
    }
}
