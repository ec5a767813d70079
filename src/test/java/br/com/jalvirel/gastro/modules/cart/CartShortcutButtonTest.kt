/*
 * Checks that adding a product from another store replaces the cart and that the store's cart
 * shortcut follows. A pizza cart for store "c-pizza" is created directly through CartManagerImpl.
 * The burger store's page and then the product menu are opened. Adding the burger asks to replace
 * the cart, and OK empties it of the pizza. Pausing and resuming the store's controller makes it
 * show the cart again, with one item, the total 28,90 and a link to checkout.
 */
package br.com.jalvirel.gastro.modules.cart

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.support.LocationPreferences
import app.company.listing.CompanyLaunch
import app.company.listing.LaunchOrigin
import app.company2.CompanyLauncher
import app.order3.ItemCategory
import app.order3.Price
import app.order3.ProductId
import app.order3.ProductOrder
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.cart.domain.CartManagerImpl
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutActivity
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.product.ui.ProductMenuActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class CartShortcutButtonTest {

    @Test
    fun aProductOfAnotherStoreReplacesTheCartAndTheShortcutShowsItsCountAndTotalAndOpensCheckout() {
        AppRun.signIn()
        // The store and its products are looked up with a location, so fixed coordinates are
        // stored first.
        LocationPreferences.locationLatitude = -23.5534f
        LocationPreferences.locationLongitude = -46.6525f
        val pizza = ProductOrder(ProductId(101, 1011), "Pizza Margherita", Price.Normal(39.9), emptyList(), "", ItemCategory.Food)
        // runBlocking waits for the suspending createOrder, so the pizza is in the cart before the
        // burger store opens.
        runBlocking { CartManagerImpl.createOrder("", "c-pizza", mapOf(pizza to 1), null, null, null, null) }

        // With the choreographer paused, frame callbacks run only as the looper clock moves on.
        ShadowChoreographer.setPaused(true)
        val storeIntent = CompanyLauncher().createIntent(AppRun.context, CompanyLaunch("c-burger"), LaunchOrigin.Home())
        // The controller is kept so the store can be paused and resumed at 561.
        val controller = Robolectric.buildActivity(CompanyActivity::class.java, storeIntent).setup()
        val store = controller.get()
        AppRun.awaitText(store, "X-Burger")
        AppRun.tap(store, "X-Burger")

        val menu = AppRun.start<ProductMenuActivity>(AppRun.awaitNextActivity(store))
        AppRun.awaitText(menu, "Ao ponto")
        AppRun.tap(menu, "Ao ponto")
        AppRun.tap(menu, "Add to cart")
        AppRun.awaitText(menu, "Replace cart items?")
        AppRun.tap(menu, "OK")
        // The cart must hold exactly X-Burger, so the pizza has been dropped.
        AppRun.awaitUntil("the burger replaces the pizza") { CartManagerImpl.getCart().items.map { it.name } == listOf("X-Burger") }
        // After the replacement, the cart's customerName holds the store id "c-burger".
        assertEquals("c-burger", CartManagerImpl.getCart().customerName)

        // Back on the store's page, the shortcut shows the one item and its total.
        controller.pause().resume()
        AppRun.awaitText(store, "See cart")
        AppRun.awaitText(store, "28,90")
        // The "1" among the texts is the shortcut's item count.
        assertEquals(true, AppRun.texts(store).contains("1"))
        AppRun.tap(store, "See cart")
        assertEquals(CheckoutActivity::class.java.name, AppRun.awaitNextActivity(store).component!!.className)
    }
}
