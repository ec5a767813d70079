/*
 * Renders the body of a bottom sheet that asks for an invoice document: a picker handle, a
 * centered title and subtitle, an input field and two stacked actions. Data comes in only through
 * an InvoiceDocumentBottomSheetState and leaves through callbacks, so the caller owns the state
 * and must turn each onValueChange into a new state before the field shows the edit. The state's
 * isValid flag drives both the error under the field and whether the save button is enabled.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.invoicedocument

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.InvoiceDocumentField
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.BottomSheetPicker
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import app.checkout.StringIds
import foundation.BaseStringIds
import ui.layout.PaddingDefaults
import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * Every parameter except modifier has a default, so a call with only a modifier shows the default
 * state with callbacks that do nothing.
 */
@Composable
internal fun InvoiceDocumentBottomSheetContent(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingDefaults.contentPadding,
    state: InvoiceDocumentBottomSheetState = InvoiceDocumentBottomSheetState(),
    onValueChange: (String, Boolean) -> Unit = { _, _ -> },
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // The interop connection passes nested scroll events to an enclosing View-based nested
    // scrolling parent, so this Compose column can scroll inside it.
    Column(
        modifier = modifier
            .padding(contentPadding)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetPicker()
        // spacedBy also puts 12dp on each side of a Spacer, so the picker and the title end up 12
        // + 12 + 12 = 36dp apart.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = StringIds.checkout_invoice_document_bottom_sheet_title),
            style = titleStyle,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = StringIds.checkout_invoice_document_bottom_sheet_subtitle),
            style = textStyle,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        // takeIf yields the message only while isValid is false and null otherwise, so a valid
        // state shows no error.
        InvoiceDocumentField(
            modifier = Modifier
                .fillMaxWidth(),
            value = state.invoiceDocument,
            error = stringResource(id = StringIds.checkout_invoice_document_invalid_document)
                .takeIf { !state.isValid },
            onValueChange = onValueChange
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The same isValid flag gates saving, so an invalid document can only be skipped.
        BottomSheetActions(
            modifier = Modifier.fillMaxWidth(),
            primaryEnabled = state.isValid,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick
        )
    }
}

/**
 * Only the primary button can be disabled; the skip button always stays enabled. Since
 * primaryEnabled defaults to false, a caller that omits it gets a save button that cannot be
 * pressed.
 */
@Composable
private fun BottomSheetActions(
    modifier: Modifier = Modifier,
    primaryEnabled: Boolean = false,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onClick = onPrimaryClick,
            enabled = primaryEnabled,
            content = {
                Text(text = stringResource(id = BaseStringIds.base_save))
            }
        )
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onClick = onSecondaryClick,
            content = {
                Text(text = stringResource(id = BaseStringIds.base_skip))
            }
        )
    }
}

private val titleStyle: TextStyle
    @Composable
    get() = DMTheme.typography.subtitle1.copy(
        fontWeight = FontWeight.Bold,
        color = ColorPalette.shade8,
        lineBreak = LineBreak.Heading
    )

/**
 * Sets 14sp text on a 20sp line height in place of body2's own sizes.
 */
private val textStyle: TextStyle
    @Composable
    get() = DMTheme.typography.body2.copy(
        fontSize = 14.sp,
        lineHeight = 20.sp,
        color = ColorPalette.shade10
    )
