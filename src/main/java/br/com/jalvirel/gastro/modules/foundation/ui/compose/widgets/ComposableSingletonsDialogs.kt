/*
 * Keeps two shared composable lambdas: one that takes any argument and draws nothing, and one that
 * shows the dialog button label.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.ContentStyle

internal object ComposableSingletonsDialogs {
    // Empty content slot.
    val lambda1: @Composable (Any?) -> Unit = {}
    /**
     * Row-scoped; the label comes from ContentStyle.dialogButtonText through stringResource while
     * composing.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                ContentStyle.dialogButtonText
            )
        )
    }
}
