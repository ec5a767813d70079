/*
 * Opens the product screen by first storing any UTM data it is given, then starting the intent
 * built by the shared productIntent function.
 */
package app.deeplink.product

import android.content.Context
import android.content.Intent
import app.attribution.UtmStorage
import app.deeplink.product.ProductLauncher.ProductTarget

/**
 * Implementation responsible for handling the launching of product-related operations.
 */
class ProductLauncherImpl(private val utmStorage: UtmStorage) : ProductLauncher {

    override fun launch(
        context: Context,
        productToLaunch: ProductTarget,
        utm: UtmStorage.Utm?
    ) {
        // A null utm leaves previously stored UTM data untouched; any new value is stored before
        // the activity starts.
        utm?.let { utmStorage.setUtm(it) }
        val intent = createIntent(context, productToLaunch)
        context.startActivity(intent)
    }

    override fun createIntent(context: Context, productToLaunch: ProductTarget): Intent {
        return productIntent(context = context, productToLaunch = productToLaunch)
    }
}
