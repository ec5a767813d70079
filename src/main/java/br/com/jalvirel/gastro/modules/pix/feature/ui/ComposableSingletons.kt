package br.com.jalvirel.gastro.modules.pix.feature.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.pix.ui.LocalPixOrderComposable
import app.pix.payment.UiPixInfo
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import br.com.jalvirel.gastro.R
import app.pix.payment.PurchaseInfo
import app.theme.DMTheme

/**
 * Lambdas held in an object are created once, so every composition reuses the same instances.
 */
internal object ComposableSingletons {
  // Label shown inside the pix payment text button.
  val textButtonLabel: @Composable
  (RowScope.() -> Unit) = {
    Text(stringResource(R.string.pix_payment_title), color =
        DMTheme.colors.onSurface)
  }

  /**
   * Also used as the content of previewOrderView's surface.
   */
  val orderDetailsText: @Composable
  () -> Unit = {
    Text("order details")
  }

  // Stand-in order view provided to the previews.
  val previewOrderView: @Composable
  (ColumnScope.(Modifier, String) -> Unit) = { modifier: Modifier, id: String ->
    Surface(modifier, color = DMTheme.colors.onSurface, content = orderDetailsText)
  }

  /**
   * Both durations are 300 seconds (five minutes). The variants differ only in the PurchaseInfo
   * passed.
   */
  val pixPaymentVariant1Content: @Composable
  () -> Unit = {
    PixPayment(Modifier.fillMaxWidth(),
        UiPixInfo("000276089755623637.gov.bcb/pix2.2356.api.devellopers01011026830…",
        300.toDuration(DurationUnit.SECONDS),
        300.toDuration(DurationUnit.SECONDS)),
        PurchaseInfo.Food("1"))
  }

  /**
   * Supplies previewOrderView through LocalPixOrderComposable to variant 1's content.
   */
  val pixPaymentVariant1Preview: @Composable
  () -> Unit = {
    CompositionLocalProvider(LocalPixOrderComposable provides previewOrderView, content = pixPaymentVariant1Content)
  }

  /**
   * Same details as variant 1, but no LocalPixOrderComposable is provided around this content.
   */
  val pixPaymentVariant2Content: @Composable
  () -> Unit = {
    PixPayment(Modifier.fillMaxWidth(),
        UiPixInfo("000276089755623637.gov.bcb/pix2.2356.api.devellopers01011026830…",
        300.toDuration(DurationUnit.SECONDS),
        300.toDuration(DurationUnit.SECONDS)),
        PurchaseInfo.EvnoVo("1"))
  }
}
