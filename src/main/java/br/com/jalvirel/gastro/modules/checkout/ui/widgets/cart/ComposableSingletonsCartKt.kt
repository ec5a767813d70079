/*
 * Holds the checkout cart's sample content as lambdas that are built once by
 * composableLambdaInstance, each with a fixed integer key and tracking off, and reused on every
 * read. `lambda-3` wraps `lambda-2` in the app's Surface. `lambda-2` draws Cart with a hard-coded
 * four-product UiCart. `lambda-1` is a separate RowScope lambda that shows the cart button label.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets.cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.checkout.StringIds
import app.order3.ProductId
import app.ui.model.UiCart
import app.ui.model.UiProduct
import app.ui.model.UiProductPrice
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

object `ComposableSingletons$CartKt` {
    /**
     * The RowScope receiver is ignored (the parameter is `_`), so the text is laid out by whatever
     * row invokes it; stringResource needs a composition with Android resources available.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -398151788, false
    ) @Composable { _: RowScope ->
        Text(
            text = stringResource(StringIds.cart_text_button)
        )
    } as @Composable RowScope.() -> Unit

    // Sample cart rendered inside `lambda-3`
    val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        957378113, false
    ) @Composable {
        // Quantities, prices and the total are preformatted display strings that Cart shows as
        // given, since nothing here derives `total` from the products.
        Cart(
            cart = UiCart(
                products = listOf(
                    UiProduct(
                        id = ProductId(1),
                        quantity = "1",
                        name = "Sanduba frango defumado com cream cheese",
                        price = UiProductPrice.WithDiscount("R$ 18,90")
                    ),
                    UiProduct(
                        id = ProductId(2),
                        quantity = "2",
                        name = "Cookie chocolate ao leite",
                        price = UiProductPrice.WithDiscount("R$ 11,70")
                    ),
                    UiProduct(
                        id = ProductId(3),
                        quantity = "1",
                        name = "Sanduba vegetariano com queijos maravilhosos",
                        price = UiProductPrice.Normal("R$ 20,00")
                    ),
                    UiProduct(
                        id = ProductId(4),
                        quantity = "1",
                        name = "Sanduba frango defumado com cream cheese",
                        price = UiProductPrice.Normal("R$ 31,70")
                    )
                ),
                total = "R$ 91,40",
                company = "abc"
            ),
            enabled = true
        )
    } as @Composable () -> Unit

    /**
     * Surface gives the cart sample its background and takes `lambda-2` as its content slot.
     */
    val `lambda-3`: @Composable () -> Unit = composableLambdaInstance(
        1709048325, false
    ) @Composable {
        // Passing the stored instance keeps the content argument the same reference on every
        // recomposition.
        Surface(content = `lambda-2`)
    } as @Composable () -> Unit
}
