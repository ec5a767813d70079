/*
 * Supplies a button-row composable lambda that shows the shared common text-button label from
 * string resources.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.runtime.Composable
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import common.CommonStrings
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope

internal val textButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
            text = stringResource(CommonStrings.textButtonLabel),
    )
}
