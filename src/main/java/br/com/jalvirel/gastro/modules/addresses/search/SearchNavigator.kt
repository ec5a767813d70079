/*
 * Launches the suggestions screen for a typed address, passing the address and origin as extras
 * and using request code 0. onReady releases the held activity.
 */
package br.com.jalvirel.gastro.modules.addresses.search

import android.app.Activity
import android.content.Intent
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.modules.addresses.suggestions.SuggestionsActivity

class SearchNavigator(private var activity: Activity?) : AddressSelectionListener {

    override fun onReady() {
        activity = null
    }

    override fun selectAddress(address: Address, origin: String?) {
        val intent = Intent(activity, SuggestionsActivity::class.java)
        intent.putExtra("ADDRESS", address)
        intent.putExtra("origin", origin)

        // The launch is skipped when no activity is held or when nothing resolves the intent.
        if (intent.resolveActivity(activity?.packageManager ?: return) != null)
            activity?.startActivityForResult(intent, 0)
    }
}
