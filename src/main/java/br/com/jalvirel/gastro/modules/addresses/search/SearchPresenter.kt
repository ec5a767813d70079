/*
 * Keeps the address chosen earlier across restarts and, when the user submits the form, builds a
 * new address from the typed fields plus that address's coordinates, then hands it to the
 * navigator. The address is restored from saved state first, otherwise from the launch intent. It
 * is shown again on resume and saved under ADDRESS. onDestroy releases the navigator.
 */
package br.com.jalvirel.gastro.modules.addresses.search

import android.content.Intent
import android.os.Bundle
import br.com.jalvirel.gastro.domain.model.Address
import br.com.jalvirel.gastro.modules.base.BaseActivity
import ui.dialog.BasePresenter

class SearchPresenter(
    private var view: AddressSearchView
) : BasePresenter(view), AddressSearchPresenter {

    /**
     * The navigator gets no activity if the view is not a BaseActivity.
     */
    private var navigator: AddressSelectionListener? = SearchNavigator(view as? BaseActivity)
    private var selectedAddress: Address? = null

    override fun onNewIntent(intent: Intent?) {
        onLaunch(intent, null)
    }

    override fun onDestroy() {
        navigator?.onReady()
        navigator = null
    }

    override fun onResume() {
        selectedAddress?.let {
            view.showAddress(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.putParcelable("ADDRESS", selectedAddress)
    }

    override fun onLaunch(intent: Intent?, savedInstanceState: Bundle?) {
        super<BasePresenter>.onNewIntent(intent)

        // Saved state wins over the intent. With neither, the earlier selection stays. A new
        // intent without ADDRESS clears it.
        if (savedInstanceState != null) {
            selectedAddress = savedInstanceState.getParcelable("ADDRESS")
        } else if (intent != null) {
            selectedAddress =
                if (intent.hasExtra("ADDRESS")) intent.getParcelableExtra("ADDRESS") else null
        }
    }

    override fun searchAddresses(
        street: String,
        number: String,
        district: String,
        city: String,
        state: String,
        origin: String?
    ) {
        // lat and lng are null when no address was selected.
        br.com.jalvirel.gastro.models.Address(
            lat = selectedAddress?.lat,
            lng = selectedAddress?.lng,
            street = street,
            number = number,
            district = district,
            city = city,
            state = state
        ).also { params ->
            navigator?.selectAddress(params, origin)
        }
    }
}
