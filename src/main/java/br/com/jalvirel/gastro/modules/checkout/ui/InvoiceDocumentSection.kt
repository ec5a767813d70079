/*
 * Shows the invoice document part of checkout: a title, then a row with the document text and a
 * clickable action. A non-blank text is wrapped in an annotated string and run through
 * DocumentFormatter's mask. The result is remembered per text value, so it is rebuilt only when
 * text changes. When the text is blank, the row falls back to an empty-state string resource. The
 * enabled flag and onClick go only to the action, so the text beside it is never clickable.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.SectionTitle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ClickableText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import formatter.DocumentFormatter
import app.checkout.StringIds

@Composable
fun InvoiceDocumentSection(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    enabled: Boolean = true,
    text: String = "",
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        SectionTitle(text = stringResource(StringIds.invoiceDocumentTitle))
        // Formatted document text, or null when no document was given
        val textColorized = remember(text) {
            // Whitespace-only text counts as missing, so it shows the empty-state string instead
            // of being formatted.
            if (text.isBlank()) null else {
                val builder = AnnotatedString.Builder()
                builder.append(text)
                val annotated = builder.toAnnotatedString()
                DocumentFormatter()
                    .setText(annotated)
                    .applyMask()
                    .build()
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = textColorized ?: stringResource(id = StringIds.invoiceDocumentEmpty))
            ClickableText(
                onClick = onClick,
                enabled = enabled,
                text = stringResource(id = StringIds.invoiceDocumentAction),
            )
        }
    }
}
