/*
 * Defines how product screens are opened: a target names a product either by id with optional
 * labels or by its position in the cart. Callers either launch it directly or only get the intent.
 */
package app.deeplink.product

import android.content.Context
import android.content.Intent
import app.attribution.UtmStorage

interface ProductLauncher {
    sealed interface ProductTarget {
        data class WithId(
            val id: Int,
            val name: String? = null,
            val companyUuid: String? = null,
            val companyName: String? = null
        ) : ProductTarget
        data class FromCart(val index: Int) : ProductTarget
    }

    fun launch(context: Context, productToLaunch: ProductTarget, utm: UtmStorage.Utm? = null)
    fun createIntent(context: Context, productToLaunch: ProductTarget): Intent
}
