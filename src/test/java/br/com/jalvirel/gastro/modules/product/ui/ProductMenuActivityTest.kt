package br.com.jalvirel.gastro.modules.product.ui

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.attribution.UtmStorageImpl
import app.deeplink.product.ProductLauncher.ProductTarget
import app.deeplink.product.ProductLauncherImpl
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.cart.domain.CartManagerImpl
import br.com.jalvirel.gastro.modules.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class ProductMenuActivityTest {

    @Test
    fun aProductOpensFromTheServerAndGoesIntoTheCart() {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        runBlocking { CartManagerImpl.refreshCart() } // an empty cart, as a new process has it
        ProductLauncherImpl(UtmStorageImpl).launch(from, ProductTarget.WithId(103, "Refrigerante lata"), null)
        val menu = AppRun.start<ProductMenuActivity>(AppRun.awaitNextActivity(from))

        val viewModel = ViewModelProvider(menu)[ProductMenuViewModel::class.java]
        AppRun.awaitUntil("the menu loads from the server") { viewModel.state.value is ProductState.Choosing }
        viewModel.onAddProductClick()
        AppRun.awaitUntil("the product goes into the cart") { CartManagerImpl.getCart().items.isNotEmpty() }

        assertEquals(listOf("Refrigerante lata"), CartManagerImpl.getCart().items.map { it.name })
    }
}
