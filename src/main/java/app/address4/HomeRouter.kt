/*
 * Carries out navigation for a HomeFragment2. It starts the address list, the Places autocomplete
 * and login as activities for a result through the fragment, and passes back requests and
 * address-type choices to the fragment's parent Listener. Results come back through
 * HomeFragment2.onActivityResult, which forwards them to its presenter.
 */
package app.address4

import android.content.Intent
import android.util.Log

import br.com.jalvirel.gastro.modules.addresses.AddressesActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.utils.enums.DMAddressType

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

import app.error.events.ErrorEventListener
import app.auth.support.AddressTypePreferences

class HomeRouter(private var fragment: HomeFragment2?,
                 private val logHelper: ErrorEventListener) : AddressRouter {

  override fun openAddresses(addressType: DMAddressType) {
    // The chosen type's key is saved before the address list opens.
    AddressTypePreferences.typeAddress = addressType.key
    val intent = Intent(fragment?.activity, AddressesActivity::class.java)
    intent.putExtra("origin", "home")
    fragment?.startActivityForResult(intent, 9004)
  }

  override fun navigateBack() {
    // A null parent makes the !! below throw NullPointerException; a parent that is not a Listener
    // makes the cast throw ClassCastException.
    val listener = fragment!!.parentFragment as HomeFragment2.Listener?
    listener!!.onBackRequested()
  }

  override fun editAddressType(addressType: DMAddressType) {
    val listener = fragment!!.parentFragment as HomeFragment2.Listener?
    listener!!.onAddressTypeSelected(addressType)
  }

  // Opens the Places autocomplete screen, restricted to Brazil.
  override fun onDetached() {
    try {
      val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
      val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
              .setCountry("BR")
              .build(fragment?.hostContext!!)
      fragment?.startActivityForResult(intent, 9002)
    } catch (e: GooglePlayServicesRepairableException) {
      Log.e("HomeRouter", "Launch Place Autocomplete failed!{${e.connectionStatusCode}:${e.localizedMessage}", e)
    } catch (e: GooglePlayServicesNotAvailableException) {
      Log.e("HomeRouter", "Launch Place Autocomplete failed!{${e.errorCode}:${e.localizedMessage}", e)
    } catch (e: Exception) {
      logHelper.onError(e)
    }
  }

  override fun openLogin() {
    val intent = Intent(fragment?.activity, LoginActivity::class.java)
    fragment?.startActivityForResult(intent, 6001)
  }

}
