/*
 * Holds two reusable composable lambdas for the product offers error state: an uppercased button
 * label, and a wrapper that lays ProductOffersError out at full size.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import java.util.Locale
import sharedres.ContentStyle
import app.theme.DMTheme

public object ComposableSingletonsProductOffersErrorKt {
  /**
   * Locale.ROOT keeps the uppercasing the same on every device locale, so rules such as the
   * Turkish dotted i do not apply.
   */
  public val errorButtonLabelLambda: @Composable RowScope.() -> Unit = {
    val text = stringResource(ContentStyle.errorButtonLabel).uppercase(Locale.ROOT)
    Text(text = text, style = DMTheme.typography.button)
  }

  /**
   * The full-size modifier lets the error view take all the space its host gives it.
   */
  public val errorContentLambda: @Composable () -> Unit = {
    ProductOffersError(modifier = Modifier.fillMaxSize())
  }
}
