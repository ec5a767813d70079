/*
 * Renders the checkout screen in the IDE preview with a hand-built CheckoutState, so the layout
 * can be checked without a running checkout flow. The single preview function fills every section
 * of the state with fixed sample values: a two-product cart, four summary lines, a blocked
 * checkout button, two payment options and two product suggestions. Each amount goes through
 * formatDecimal before it reaches the state, so the screen receives ready-made text rather than
 * numbers.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui.model.UiCart
import app.ui.model.UiLineItem
import app.ui.model.UiLineItemInfo
import app.ui.model.UiProduct
import app.ui.model.UiProductPrice
import app.ui.model.UiProductSuggestion
import app.ui.model.ButtonState
import app.ui.model.AvailablePaymentMethodOption
import app.ui.model.DeliveryOption
import app.order3.ProductId
import app.order3.PaymentType
import app.theme.ColorPalette
import app.util2.formatDecimal
import androidx.compose.ui.text.font.FontWeight
import kotlin.collections.listOf

/**
 * The Preview annotation has the IDE tooling render this function. MagicNumber is suppressed
 * because the sample prices and ids are bare literals. The figures are written independently:
 * nothing here computes subtotal 51.70, order total 100.0 or cart total 80.00 from the product
 * prices 5.00 and 1.00, so editing one leaves the others unchanged. The first product uses the
 * WithDiscount price and the second the Normal one, so both variants appear side by side, and the
 * second suggestion leaves out message to show an entry without it.
 */
@Preview
@Composable
@Suppress("MagicNumber", "InvalidPackageDeclaration")
fun CheckoutScreenPreview() {
    // fillMaxSize lets the screen stretch over the whole preview surface instead of wrapping its
    // content.
    val modifier = Modifier.fillMaxSize()
    // With the button disabled, the preview shows the blocked checkout state and its minimum-order
    // reason. Because isSynchronizing is true, it also shows the syncing state. The id "abc"
    // is set on the state. The delivery line uses a plain text value and a
    // UiLineItemInfo info, while the other lines use formatted decimals. The money option leaves
    // out isEnabled, so it takes the constructor default, and its description is empty.
    CheckoutScreen(
        modifier = modifier,
        uiState = CheckoutState(
            id = "abc",
            cart = UiCart(
                products = listOf(
                    UiProduct(
                        id = ProductId(1),
                        quantity = "2",
                        name = "product",
                        additionalInfo = listOf("Additional: item 1", "Observação: no comments"),
                        price = UiProductPrice.WithDiscount(5.00.formatDecimal()),
                    ),
                    UiProduct(
                        id = ProductId(2),
                        quantity = "1",
                        name = "product 2",
                        additionalInfo = listOf("Observação: no comments 2"),
                        price = UiProductPrice.Normal(1.00.formatDecimal()),
                    ),
                ),
                total = 80.00.formatDecimal(),
            ),
            lineItems = listOf(
                UiLineItem(
                    title = "Subtotal do pedido",
                    value = 51.70.formatDecimal(),
                ),
                UiLineItem(
                    title = "Cupom de desconto aplicado",
                    value = 0.0.formatDecimal(),
                ),
                UiLineItem(
                    title = "Total da entrega (60min)",
                    description = "O valor da taxa não integra o pedido mínimo",
                    value = "Grátis",
                    valueColor = ColorPalette.NeutralColors.hue7,
                    info = UiLineItemInfo(
                        type = "DELIVERY",
                        amount = 0.0,
                        title = "A entrega é grátis",
                        message = "Você não precisa pagar nada ao entregador",
                    ),
                ),
                UiLineItem(
                    title = "Total do pedido",
                    value = 100.0.formatDecimal(),
                    titleWeight = FontWeight.Bold,
                    valueWeight = FontWeight.Bold,
                ),
            ),
            checkoutButton = ButtonState.DisabledButton(
                reason = ButtonState.DisabledReason(
                    message = "O pedido mínimo desta loja é de ${20.0.formatDecimal()}",
                    info = ButtonState.DisabledInfo(
                        message = "O valor do pedido mínimo é definido pela loja",
                    ),
                ),
            ),
            isSynchronizing = true,
            paymentMethods = listOf(
                AvailablePaymentMethodOption(
                    value = DeliveryOption(PaymentType.OnlineType),
                    title = "Pix",
                    description = "Pix",
                    isEnabled = true,
                ),
                AvailablePaymentMethodOption(
                    value = DeliveryOption(PaymentType.MoneyType),
                    title = "Em dinheiro",
                    description = "",
                ),
            ),
            suggestions = listOf(
                UiProductSuggestion(
                    id = 1,
                    title = "Product A",
                    message = "something",
                    imageUrl = "image",
                    price = "R$ 10,00",
                ),
                UiProductSuggestion(
                    id = 2,
                    title = "Product B",
                    imageUrl = "image",
                    price = "R$ 12,00",
                ),
            ),
        ),
    )
}
