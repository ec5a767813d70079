/*
 * Supplies the slot lambdas for the empty card-list layout. The add-card button shows a row of an
 * icon and a label, and a preview lambda passes that button into `CardListEmpty` with a fixed
 * Portuguese title and description.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui.widgets

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import app.theme.DMTheme

internal object ComposableSingletonsCardListEmpty {
   /**
    * The body is empty, so using this as a slot renders nothing.
    */
   val emptyPlaceholder: @Composable ColumnScope.() -> Unit = { }

   val addCardButtonContent: @Composable RowScope.() -> Unit = {
      Icon(
         modifier = Modifier.size(16.dp),
         imageVector = Icons.Filled.Add,
      )
      Spacer(modifier = Modifier.width(4.dp))
      Text(
         text = stringResource(br.com.jalvirel.gastro.R.string.addCardButtonContent),
         style = DMTheme.typography.button.copy(fontWeight = FontWeight.Medium)
      )
   }

   /**
    * This initializer reads `addCardButtonContent`, and object properties initialize top to
    * bottom. Moving this field above that one would pass null as the button content.
    */
   val addCardButton: @Composable ColumnScope.() -> Unit = {
      TextButton(
         onClick = { },
         content = addCardButtonContent,
      )
   }

   /**
    * The `\n` characters in the title and description fix where the lines break, whatever the
    * available width. `addCardButton` must stay declared above this field for the same
    * initialization-order reason.
    */
   val emptyCardListContent: @Composable () -> Unit = {
      CardListEmpty(
         modifier = Modifier.fillMaxWidth(),
         title = "Você não tem nenhum \ncartão cadastrado :(",
         description = "Adicione um cartão de crédito para\nutilizar nas suas próximas compras\ncom pagamento online.",
         content = addCardButton,
      )
   }
}
