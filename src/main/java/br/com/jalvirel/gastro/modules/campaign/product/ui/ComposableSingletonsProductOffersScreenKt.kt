/*
 * Holds reusable composable lambdas for the product offers screen: lazy list items for the title
 * and a loading spinner, dialog pieces, a back-arrow icon and a preview. The dialog lambdas take a
 * ProductOffersState.DialogState and only call its Title, Message or ConfirmButton, so that state
 * decides what a dialog shows. The preview builds a LOADING state with a sample header and four
 * products. They go from a title-only item to one with price, crossed price, delivery time, store,
 * rating and a Paid status, which covers each optional field. Each lambda is held in an object, so
 * it is created once and shared.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.campaign.product.ui.model.PaymentStatus
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import campaignlink.CampaignStrings
import app.campaign.mapping.UiProduct
import remote.CampaignProductsResponse
import app.theme.DMTheme

public object ComposableSingletonsProductOffersScreenKt {
  /**
   * Copying the h6 style changes only the color and the weight. Size and the other h6 settings
   * stay as the theme defines them.
   */
  public val titleLambda: @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth()
    val text = stringResource(CampaignStrings.productOffersTitle)
    val style = DMTheme.typography.h6
    val fontWeight = FontWeight.Bold
    Text(text = text, modifier = modifier, style =
        style.copy(color = DMTheme.colors.titleColor, fontWeight =
        fontWeight))
  }

  /**
   * The LazyItemScope receiver means this is placed as a lazy list item. It centers a 32 dp
   * spinner inside 16 dp of padding across the full width.
   */
  public val loadingIndicatorLambda: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment =
        Alignment.Center) {
      CircularProgressIndicator(modifier = Modifier.size(32.dp))
    }
  }

  /**
   * This delegates entirely to DialogState.Title, so any change to the title text belongs in the
   * state, not here.
   */
  public val contextDialogLambda: @Composable (ProductOffersState.DialogState) -> Unit =
      { context ->
    context.Title()
  }

  /**
   * This follows the same delegation as the title lambda, but renders the state's message body.
   */
  public val contextDialogAltLambda: @Composable (ProductOffersState.DialogState) -> Unit =
      { context ->
    context.Message()
  }

  // Dialog slot that renders nothing.
  public val emptyDialogLambda: @Composable (ProductOffersState.DialogState) -> Unit = { _ ->
  }

  /**
   * The callback goes straight to the confirm button, so the caller decides what confirming does.
   */
  public val dialogWithCallbackLambda:
      @Composable (ProductOffersState.DialogState, () -> Unit) -> Unit = { context, callback ->
    context.ConfirmButton(callback = callback)
  }

  /**
   * Icons.Default is the filled icon set. The tint is read from the theme on each composition, so
   * it follows theme changes.
   */
  public val iconLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.ArrowBack,
        contentDescription = stringResource(CampaignStrings.iconContentDescription),
        tint = DMTheme.colors.iconTint)
  }

  // Preview of the screen with sample campaign data.
  public val listPreviewLambda: @Composable () -> Unit = {
    ProductOffersScreen(state = ProductOffersState(ListState.LOADING, null,
        CampaignProductsResponse(header = "Tudo com até 35% OFF", description = "Pequena descrição da oferta ou campanha, com no máx 2 linhas..\nPequena descrição da oferta ou campanha, com no máx 2 linhas.."), listOf<UiProduct>(UiProduct(id = 1,
        title = "Burger Bacon"), UiProduct(id = 2, title = "Burger Bacon",
        catalogPrice = "R$ 23,98", deliveryTime = "6 min"),
        UiProduct(id = 3, title = "Burger Bacon", catalogPrice = "R$ 23,98",
        fakeCatalogPrice = "R$ 32,00", deliveryTime = "6 min",
        paymentStatus = PaymentStatus.Pending,
        storeName = "Burger King"), UiProduct(id = 4, title = "Burger Bacon",
        catalogPrice = "R$ 23,98", fakeCatalogPrice = "R$ 32,00", deliveryTime = "6 min",
        paymentStatus = PaymentStatus.Paid(formattedAmount = "R$ 6,00"),
        storeName = "Burger King", storeRating = "4,4"))))
  }
}
