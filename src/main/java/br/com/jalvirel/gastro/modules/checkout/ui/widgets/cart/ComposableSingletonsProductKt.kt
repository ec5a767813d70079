/*
 * Holds sample content for one cart product. `lambda-4` wraps `lambda-3` in Surface, and
 * `lambda-3` draws Product with a padded item that carries one additional-info line. `lambda-1`
 * and `lambda-2` are icon-only lambdas for removing and adding an item. Each one is created once
 * by composableLambdaInstance and reused on every read.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets.cart

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconResources
import app.order3.ProductId
import app.ui.model.UiProduct
import app.ui.model.UiProductPrice
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

object `ComposableSingletons$ProductKt` {
    /**
     * Takes no parameters, so the icon is fixed here; the contentDescription is a literal, not a
     * string resource, so it is not localized.
     */
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        1563565581, false
    ) @Composable {
        Icon(
            painter = painterResource(IconResources.ic_remove),
            contentDescription = "Remove item of product"
        )
    } as @Composable () -> Unit

    val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        1536344836, false
    ) @Composable {
        // Same shape as `lambda-1`, differing only in drawable and description.
        Icon(
            painter = painterResource(IconResources.ic_add),
            contentDescription = "Add item of product"
        )
    } as @Composable () -> Unit

    // Sample product rendered inside `lambda-4`
    val `lambda-3`: @Composable () -> Unit = composableLambdaInstance(
        -404231737, false
    ) @Composable {
        // Sample with a comment line, a discounted price and enabled set to true.
        Product(
            modifier = Modifier.padding(16.0.dp),
            product = UiProduct(
                id = ProductId(1),
                quantity = "1",
                name = "Sanduba frango defumado com cream cheese",
                additionalInfo = listOf("Observações: Sem orégano"),
                price = UiProductPrice.WithDiscount("R$ 31,70")
            ),
            enabled = true
        )
    } as @Composable () -> Unit

    /**
     * Surface supplies the background, while the 16 dp padding inside `lambda-3` keeps the product
     * off its edges.
     */
    val `lambda-4`: @Composable () -> Unit = composableLambdaInstance(
        994089611, false
    ) @Composable {
        // The stored `lambda-3` instance is passed by reference rather than a new lambda per call.
        Surface(content = `lambda-3`)
    } as @Composable () -> Unit
}
