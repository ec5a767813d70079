/*
 * Performs the address screen's navigation on the activity it holds. It opens the search screen
 * for a result, or launches the Places autocomplete overlay limited to Brazil. It can also return
 * a chosen address as RESULT_OK and finish, or start the register screen. All launches go through
 * the nullable activity, which onReady clears; afterwards the startActivity, setResult and finish
 * calls are skipped.
 */
package br.com.jalvirel.gastro.modules.addresses

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.error.events.ErrorEventListener
import br.com.jalvirel.gastro.domain.model.Address
import br.com.jalvirel.gastro.modules.addresses.register.RegisterAddressActivity
import br.com.jalvirel.gastro.modules.addresses.search.SearchAddressActivity
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

class AddressesRouter(
    private var activity: AppCompatActivity?,
    private val logHelper: ErrorEventListener
) : AddressFormView {

    /**
     * Called from the presenter's onDestroy to drop the activity reference.
     */
    override fun onReady() {
        activity = null
    }

    override fun onSaveAddress(address: Address?, origin: String?) {
        // Request code 0; origin is always added, even when null, while ADDRESS is added only when
        // an address exists.
        val searchIntent = Intent(activity, SearchAddressActivity::class.java)
        if (address != null) {
            searchIntent.putExtra("ADDRESS", address)
        }
        searchIntent.putExtra("origin", origin)
        activity?.startActivityForResult(searchIntent, 0)
    }

    override fun onCancelForm(origin: String?) {
        try {
            // These are the fields the returned Place will carry; the presenter reads its LatLng.
            val fields = listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG
            )
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .setCountry("BR")
                .build(activity?.applicationContext!!)
            intent.putExtra("origin", origin)
            // 9002 must match the request code checked in AddressesPresenter.onResultReceived.
            activity?.startActivityForResult(intent, 9002)
        } catch (e: GooglePlayServicesRepairableException) {
            val code = e.connectionStatusCode
            val message = e.localizedMessage
            Log.e("HomeRouter", "Launch Place Autocomplete failed!{$code:$message", e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            val errCode = e.errorCode
            val message = e.localizedMessage
            Log.e("HomeRouter", "Launch Place Autocomplete failed!{$errCode:$message", e)
        } catch (e: Exception) {
            logHelper.onError(e)
        }
    }

    override fun onAddressSaved(
        address: br.com.jalvirel.gastro.models.Address?,
        isNewRegisteredAddress: Boolean
    ) {
        val intent = Intent()
        intent.putExtra("ADDRESS", address)
        intent.putExtra("IS_NEW_ADDRESS", isNewRegisteredAddress)
        // The result must be set before finish so the caller receives ADDRESS and IS_NEW_ADDRESS.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onAddressSubmitted(address: br.com.jalvirel.gastro.models.Address?) {
        // A null address opens nothing.
        address ?: return
        val goToRegister = Intent(activity, RegisterAddressActivity::class.java)
        // Starts the register screen in a new task and not for a result, so nothing comes back to
        // this activity.
        goToRegister.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        goToRegister.putExtra("ADDRESS", address)
        activity?.startActivity(goToRegister)
    }
}
