/*
 * Holds composable lambdas for a checkout error: a button label and an error body that fills all
 * available space.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import strings.CheckoutStrings
import app.theme.DMTheme

/**
 * Upper-casing runs on the resolved string with locale-invariant rules, so the label's casing does
 * not change with device locale.
 */
internal val errorButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(CheckoutStrings.errorButtonLabel).uppercase(),
        style = DMTheme.typography.button
    )
}

internal val contentLambda: @Composable () -> Unit = {
    CheckoutError(modifier = Modifier.fillMaxSize())
}
