/*
 * Holds shared composable lambdas for the card edit form: a label in the theme's primary color,
 * and a scrollable sample form with fixed card data, which the next lambda places on a full-width
 * surface.
 */
package br.com.jalvirel.gastro.modules.card.editing.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.card.editing.ui.EditCardFormState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.strings.StringIds
import app.theme.DMTheme

internal object ComposableSingletonsEditCardFormKt {
  /**
   * Its receiver is RowScope, so it can only be placed in a Row-scoped content slot.
   */
  public val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(stringResource(StringIds.editCardButton), color = DMTheme.colors.primary)
  }

  /**
   * The 16dp padding comes after verticalScroll, so it sits inside the scrolling area and scrolls
   * with the form.
   */
  public val `lambda-2`: @Composable () -> Unit = {
    EditCardForm(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), EditCardFormState(maskedNumber = "**** 1234", cardName = "Cartão da adflslasd"))
  }

  // Sample form shown on a full-width surface.
  public val `lambda-3`: @Composable () -> Unit = {
    Surface(Modifier.fillMaxWidth(), content = `lambda-2`)
  }

}
