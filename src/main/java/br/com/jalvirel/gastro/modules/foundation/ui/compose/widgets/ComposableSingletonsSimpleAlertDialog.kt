/*
 * Holds one row-scoped composable lambda that renders the dialog button label through Text.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.ContentStyle

internal object ComposableSingletonsSimpleAlertDialog {
    /**
     * The label is read from ContentStyle.dialogButtonText via stringResource each time it
     * composes.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                ContentStyle.dialogButtonText
            )
        )
    }
}
