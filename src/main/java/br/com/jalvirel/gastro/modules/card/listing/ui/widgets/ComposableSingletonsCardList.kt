/*
 * Holds ready-made composable lambdas as fields of one singleton, so each lambda is built once
 * when the object initializes. Most are `RowScope` labels for buttons or rows, and the rest are
 * plain text and icon slots. Each text reads a string resource and a `DMTheme` style when it is
 * composed, so it follows the current locale and theme. `cardListPreviewContent` renders
 * `cardList` with a fixed three-card state for previewing the list.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui.widgets

import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.Icons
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
import br.com.jalvirel.gastro.modules.card.listing.ui.CardListState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import listing.card.ListingCard
import app.theme.DMTheme

internal object ComposableSingletonsCardList {
   /**
    * The `RowScope` receiver means this lambda fits only a slot that supplies a row scope, such as
    * button content, and not a plain `() -> Unit` slot.
    */
   val primaryButtonLabel: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(br.com.jalvirel.gastro.R.string.primaryButtonLabel))
   }

   /**
    * Setting `color` to the theme primary overrides whatever color the enclosing button or row
    * would otherwise give the text.
    */
   val styledButtonLabel: @Composable RowScope.() -> Unit = {
      Text(
         text = stringResource(br.com.jalvirel.gastro.R.string.styledButtonLabel),
         color = DMTheme.colors.primary,
      )
   }

   /**
    * `copy` changes only the weight of the theme's button style, and the shared
    * `DMTheme.typography.button` value stays as it is.
    */
   val cardTitleText: @Composable RowScope.() -> Unit = {
      Text(
         text = stringResource(br.com.jalvirel.gastro.R.string.cardTitleText),
         style = DMTheme.typography.button.copy(fontWeight = FontWeight.Medium)
      )
   }

   /**
    * Lays out a 16dp Add icon, a 4dp gap and a label. This uses the same string resource and style
    * as `addCardButtonContent` in the empty-list singleton.
    */
   val iconTextButtonLabel: @Composable RowScope.() -> Unit = {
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
    * Declared as a plain `() -> Unit` with no receiver, so it can go into slots that provide no
    * scope.
    */
   val subtitleText: @Composable () -> Unit = {
      Text(
         text = stringResource(br.com.jalvirel.gastro.R.string.subtitleText),
         style = DMTheme.typography.body1,
      )
   }

   /**
    * The icon gets a localized `contentDescription` for accessibility and is tinted with the
    * theme's icon color.
    */
   val leadingIcon: @Composable () -> Unit = {
      Icon(
         imageVector = Icons.Filled.CreditCard,
         contentDescription = stringResource(br.com.jalvirel.gastro.R.string.leadingIcon),
         tint = DMTheme.colors.icon,
      )
   }

   val secondaryButtonLabel: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(br.com.jalvirel.gastro.R.string.secondaryButtonLabel))
   }

   val tertiaryButtonLabel: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(br.com.jalvirel.gastro.R.string.tertiaryButtonLabel))
   }

   val bodyText: @Composable () -> Unit = {
      Text(
         text = stringResource(br.com.jalvirel.gastro.R.string.bodyText),
         style = DMTheme.typography.body1,
      )
   }

   /**
    * The label comes from commons.R rather than talsatro.R, unlike every other string here.
    */
   val linkButtonLabel: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(br.com.jalvirel.gastro.R.string.linkButtonLabel))
   }

   val footerText: @Composable () -> Unit = {
      Text(
         text = stringResource(br.com.jalvirel.gastro.R.string.footerText),
         style = DMTheme.typography.body1,
      )
   }

   /**
    * The sample state holds three cards, and only the third is marked `expired`. `selectedCard` is
    * a new `ListingCard` built with the second card's id, name and number rather than a reference
    * to that list element. `loading = true` makes the preview show the loading variant of the
    * list.
    */
   val cardListPreviewContent: @Composable () -> Unit = {
      cardList(
         modifier = Modifier.fillMaxWidth(),
         state = CardListState(
            cards = listOf(
               ListingCard(id = "1", name = "Cartão Mãe", maskedNumber = "•••• 7869"),
               ListingCard(id = "2", name = "Cartão Teo", maskedNumber = "•••• 8790"),
               ListingCard(id = "3", name = "Cartão Flash", maskedNumber = "•••• 0998", expired = true),
            ),
            selectedCard = ListingCard(id = "2", name = "Cartão Teo", maskedNumber = "•••• 8790"),
         ),
         loading = true,
      )
   }
}
