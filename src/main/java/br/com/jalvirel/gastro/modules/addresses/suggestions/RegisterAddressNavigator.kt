/*
 * Opens the address registration screen for a chosen suggestion, passing address and origin as
 * extras with request code 0. onReady releases the held activity reference.
 */
package br.com.jalvirel.gastro.modules.addresses.suggestions

import android.app.Activity
import android.content.Intent
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.modules.addresses.register.RegisterAddressActivity

class RegisterAddressNavigator(private var activity: Activity?) : SuggestionsNavigator {

    override fun onReady() {
        activity = null
    }

    override fun openRegisterAddress(address: Address, origin: String?) {
        val intent = Intent(activity, RegisterAddressActivity::class.java)
        intent.putExtra("ADDRESS", address)
        intent.putExtra("origin", origin)
        // No resolveActivity check is made before starting.
        activity?.startActivityForResult(intent, 0)
    }
}
