/*
 * Builds the intent that opens ProductMenuActivity for a product target, putting either the cart
 * index or the product id and name into extras.
 */
package app.deeplink.product

import android.content.Context
import android.content.Intent
import app.deeplink.product.ProductLauncher.ProductTarget
import br.com.jalvirel.gastro.modules.product.ui.ProductMenuActivity

fun productIntent(context: Context, productToLaunch: ProductTarget): Intent {
    return buildProductIntent(context, productToLaunch)
}

private fun buildProductIntent(context: Context, productToLaunch: ProductTarget): Intent {
    val launchIntent = Intent(context, ProductMenuActivity::class.java)

    // The sealed target makes this when exhaustive; the companyUuid and companyName of WithId are
    // not put into the intent.
    when (productToLaunch) {
        is ProductTarget.FromCart ->
            launchIntent.putExtra("product_cart_index", productToLaunch.index)

        is ProductTarget.WithId -> {
            launchIntent.putExtra("product_id", productToLaunch.id)
            launchIntent.putExtra("product_name", productToLaunch.name)
        }
    }

    return launchIntent
}
