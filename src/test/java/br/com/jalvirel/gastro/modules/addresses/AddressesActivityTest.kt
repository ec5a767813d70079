package br.com.jalvirel.gastro.modules.addresses

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.model.UiDeliveryMode
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.cart.domain.model.CartCoupon
import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModel
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class AddressesActivityTest {

    @Test
    fun changingTheCheckoutsAddressListsTheUsersAddressesFromTheServer() {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from, CartCoupon.Delivery())
        AppRun.awaitIdle()

        ViewModelProvider(checkout)[CheckoutViewModel::class.java].deliveryModeActionClick(UiDeliveryMode(DeliveryType.NoneType))
        val next = AppRun.awaitNextActivity(checkout)
        assertEquals(AddressesActivity::class.java.name, next.component?.className)
        AppRun.start<AddressesActivity>(next)
        AppRun.awaitRequest("GET", "users/me/addresses")
    }
}
