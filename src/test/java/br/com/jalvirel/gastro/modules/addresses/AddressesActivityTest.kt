/*
 * Drives the address list in two ways. The first test opens the list from a checkout as a screen
 * that returns a result. It deletes the first address through a long press and the confirm dialog,
 * picks the address left and hands the result back. It then checks that the cart is sent again
 * with that address. The second test grants the fine location permission and gives the app's
 * geocoder a fixed place and the location manager a matching fix. It then checks that the search
 * screen opens with that place's street and district filled in.
 */
package br.com.jalvirel.gastro.modules.addresses

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.widget.Button
import android.widget.EditText
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.model.UiDeliveryMode
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.SingletonC
import br.com.jalvirel.gastro.modules.cart.domain.model.CartCoupon
import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType
import br.com.jalvirel.gastro.modules.addresses.search.SearchAddressActivity
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModel
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(AndroidJUnit4::class)
class AddressesActivityTest {

    @Test
    fun checkoutsAddressListDeletesOneAddressAndSelectsAnother() {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from, CartCoupon.Delivery())
        // The checkout prices the cart, then sends it again with the delivery the server answered: an answer
        // still on its way when the address comes back would put the server's earlier delivery over it.
        AppRun.awaitUntil("the cart sent again with the server's delivery") { AppRun.server.requests().count { it.method() == "POST" && it.path().endsWith("carts") } >= 2 }
        AppRun.awaitIdle()

        // Calls the view model's delivery mode action directly, with no delivery type, and the
        // checkout answers by starting AddressesActivity. The test starts that activity itself,
        // with the checkout as its calling activity, so that returnResult can pass the choice
        // back.
        ViewModelProvider(checkout)[CheckoutViewModel::class.java].deliveryModeActionClick(UiDeliveryMode(DeliveryType.NoneType))
        val request = AppRun.awaitNextActivity(checkout)
        assertEquals(AddressesActivity::class.java.name, request.component?.className)
        val addresses = AppRun.startForResult<AddressesActivity>(checkout, request)
        val list = addresses.findViewById<RecyclerView>(R.id.addresses_list)!!
        // Once row 1 has a view holder, both addresses are loaded and bound;
        // findViewHolderForAdapterPosition gives null for a row that is not yet bound.
        AppRun.awaitUntil("the user's two addresses") { row(list, 1) != null }

        row(list, 0)!!.performLongClick()
        // Confirms the deletion; the test then waits for the DELETE of address 1 on the server and
        // for the adapter to drop to one row.
        AppRun.clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        AppRun.awaitRequest("DELETE", "users/me/addresses/1")
        AppRun.awaitUntil("the list without it") { list.adapter?.itemCount == 1 && row(list, 0) != null }

        // The one row left is the second address, so the cart is expected next with address_id 2.
        row(list, 0)!!.performClick()
        assertTrue(addresses.isFinishing)
        AppRun.returnResult(addresses, checkout, request)
        AppRun.awaitUntil("the cart sent with the chosen address") {
            AppRun.server.requests().any { it.method() == "POST" && it.path().endsWith("carts") && it.body().contains("\"address_id\":2") }
        }
    }

    @Test
    fun myLocationTurnsTheDevicePositionIntoTheAddressToComplete() {
        AppRun.signIn()
        shadowOf(AppRun.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val place = android.location.Address(Locale("pt", "BR")).apply {
            thoroughfare = "Rua Haddock Lobo"; subLocality = "Cerqueira César"; subAdminArea = "São Paulo"; adminArea = "SP"
            postalCode = "01414-001"; latitude = -23.558; longitude = -46.663
            setAddressLine(0, "Rua Haddock Lobo - Cerqueira César, São Paulo - SP")
        }
        val addresses = AppRun.start<AddressesActivity>(Intent(AppRun.context, AddressesActivity::class.java).putExtra("origin", "profile"))
        // The geocoder the app's location provider asks answers with this place.
        val geocoder = (AppRun.context.generatedComponent() as SingletonC).userAddressByGpsUseCase.field("locationHelper").field("geocoder")
        shadowOf(geocoder as Geocoder).setFromLocation(listOf(place))

        addresses.findViewById<Button>(R.id.addresses_my_location)!!.performClick()
        val locationManager = AppRun.context.getSystemService(LocationManager::class.java)!!
        val provider = locationManager.getBestProvider(Criteria(), true)!!
        val fix = Location(provider).apply { latitude = -23.558; longitude = -46.663; time = System.currentTimeMillis() }
        // The fix is simulated again on every pass, because the location request may only start
        // once the button's work has run on the looper. The loop ends when AddressesActivity
        // starts the search screen.
        var next: Intent? = null
        AppRun.awaitUntil("the search with the address found") {
            shadowOf(locationManager).simulateLocation(fix)
            next = shadowOf(addresses).nextStartedActivity
            next != null
        }
        val search = AppRun.startForResult<SearchAddressActivity>(addresses, next!!)
        // The place's thoroughfare and subLocality are expected in these two inputs.
        assertEquals("Rua Haddock Lobo", search.findViewById<EditText>(R.id.fifthInput)!!.text.toString())
        assertEquals("Cerqueira César", search.findViewById<EditText>(R.id.secondInput)!!.text.toString())
    }

    /**
     * Looks only at fields declared on the receiver's own class, not inherited ones, and throws a
     * NullPointerException when the field holds null.
     */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

    private fun row(list: RecyclerView, position: Int): View? = list.findViewHolderForAdapterPosition(position)?.itemView
}
