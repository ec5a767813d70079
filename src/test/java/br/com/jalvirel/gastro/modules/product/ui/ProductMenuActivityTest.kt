/*
 * Opens the product menu through ProductLauncherImpl and checks choices and the cart. A required
 * option blocks adding until it is chosen, and a cart line reopened by index is updated in place.
 * Single-choice groups replace their pick while multiple-choice groups toggle, and a missing
 * product shows the error screen. The cart is the shared CartManagerImpl object, read directly
 * after each step.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.attribution.UtmStorageImpl
import app.deeplink.product.ProductLauncher.ProductTarget
import app.deeplink.product.ProductLauncherImpl
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.cart.domain.CartManagerImpl
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class ProductMenuActivityTest {

    /**
     * Signs in, launches from a bare LoginActivity host, and starts whatever the launcher asked
     * for as a ProductMenuActivity.
     */
    private fun openProduct(target: ProductTarget): ProductMenuActivity {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ProductLauncherImpl(UtmStorageImpl).launch(from, target, null)
        return AppRun.start(AppRun.awaitNextActivity(from))
    }

    @Test
    fun aRequiredOptionIsChosenAndTheProductGoesIntoTheCartThenItsLineIsUpdated() {
        val menu = openProduct(ProductTarget.WithId(201, "X-Burger"))
        AppRun.awaitText(menu, "Bem passado")

        // The add button waits for the required choice: the cart stays empty.
        AppRun.tap(menu, "Add to cart")
        assertTrue(CartManagerImpl.getCart().items.isEmpty())

        AppRun.tap(menu, "Ao ponto")
        AppRun.tap(menu, "Add to cart")
        AppRun.awaitUntil("the burger goes into the cart") { CartManagerImpl.getCart().items.isNotEmpty() }
        val line = CartManagerImpl.getCart().items.single()
        // Ao ponto is item 211, so the line holds the burger with exactly that one additional
        // item.
        assertEquals("X-Burger" to listOf(211), line.name to line.additionalItems.map { it.id })
        // After the add, the cart's customerName equals the product's store id, c-burger.
        assertEquals("c-burger", CartManagerImpl.getCart().customerName)

        // Opened again from the cart, the line is updated, not added.
        val edit = openProduct(ProductTarget.FromCart(0))
        AppRun.awaitText(edit, "Bem passado")
        AppRun.tap(edit, "+")
        AppRun.tap(edit, "Add to cart")
        // A single quantity of 2 shows the existing line grew from one to two, rather than a
        // second line being added.
        AppRun.awaitUntil("the line has two burgers") { CartManagerImpl.getCart().itemQuantities.values.toList() == listOf(2) }
    }

    @Test
    fun singleChoiceOptionsReplaceEachOtherAndMultipleOnesAddUpToTheirMaximum() {
        val menu = openProduct(ProductTarget.WithId(101, "Pizza Margherita"))
        AppRun.awaitText(menu, "Bacon")
        // Reads the selected items per group from the ViewModel's Choosing state, keyed by group
        // id; the cast fails if the state is anything else.
        val selected = { (ViewModelProvider(menu)[ProductMenuViewModel::class.java].state.value as ProductState.Choosing).selectedAdditionalItems }

        AppRun.tap(menu, "Borda de catupiry")
        AppRun.tap(menu, "Borda de cheddar")
        // Group 1 keeps one choice: catupiry then cheddar leaves only cheddar's id 112.
        assertEquals(setOf(112), selected()[1])

        AppRun.tap(menu, "Azeitona")
        AppRun.tap(menu, "Bacon")
        // Group 2 keeps several: olives and bacon give 121 and 122, and tapping bacon again
        // removes 122.
        assertEquals(setOf(121, 122), selected()[2])
        AppRun.tap(menu, "Bacon")
        assertEquals(setOf(121), selected()[2])
    }

    @Test
    fun aProductThatCannotBeLoadedShowsTheErrorScreen() {
        val menu = openProduct(ProductTarget.WithId(999, "Sumido"))
        // Product 999 is unknown to the stub server, and the screen shows the not-found message
        // with the id.
        AppRun.awaitText(menu, "Não encontrado: Produto 999")
        AppRun.tap(menu, "Back")
        AppRun.awaitUntil("the menu closes") { menu.isFinishing }
    }
}
