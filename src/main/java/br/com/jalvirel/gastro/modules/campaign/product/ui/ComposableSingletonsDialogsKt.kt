/*
 * Holds one shared composable lambda that draws the dialog button's text from a string resource
 * inside a RowScope slot.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import campaignlink.CampaignStrings

/**
 * Because this is an object, the lambda is created once and reused wherever it is referenced.
 */
public object ComposableSingletonsDialogsKt {
  // Label shown inside the dialog's text button.
  public val buttonLabelLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(CampaignStrings.dialogButtonLabel))
  }
}
