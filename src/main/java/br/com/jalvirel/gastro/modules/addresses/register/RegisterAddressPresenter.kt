/*
 * Drives address registration. onLaunch loads the address from saved state or the intent, and for
 * an unsaved one it sets the label from the pending address type. submitAddress copies the form
 * into that address and hands it to the interactor to save. Outcomes arrive in onSaveResult, which
 * tracks an analytics event and shows an alert whose button ends the screen through the navigator,
 * or shows the resolved error. onDestroy detaches the interactor and clears the navigator's
 * activity.
 */
package br.com.jalvirel.gastro.modules.addresses.register

import results.SaveAddressResult
import android.content.Intent
import android.os.Bundle
import app.analytics.HomeAnalytics
import app.auth.support.AddressTypePreferences
import app.auth.support.ErrorMessageResolver
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.modules.base.BaseActivity
import br.com.jalvirel.gastro.utils.enums.DMAddressType
import ui.dialog.BasePresenter
import mvp.showLoadingDialog
import mvp.showSuccessAlert

class RegisterAddressPresenter(
    private val view: RegisterAddressView,
    private val remoteEvent: HomeAnalytics
) : BasePresenter(view), RegisterAddressPresenterApi, SaveResultListener {

    private var interactor: AddressSaver?
    var resultScreen: AddressResultScreen?
        private set
    private var origin: String
    /**
     * Loaded by onLaunch; while null, submitAddress neither copies fields nor saves.
     */
    var address: Address?

    init {
        this.origin = ""
        this.address = null
        this.interactor = RegisterAddressInteractor(this)
        // Null when the view is not a BaseActivity; the navigator then cannot set a result or
        // finish.
        this.resultScreen = AddressResultNavigator(view as? BaseActivity)
    }

    override fun onDestroy() {
        interactor?.apply {
            detach()
        }
        interactor = null
        // On the navigator, onReady clears its activity reference, so the destroyed activity is
        // not held.
        resultScreen?.apply {
            onReady()
        }
        resultScreen = null
    }

    override fun onNewIntent(intent: Intent?) {
        // No saved state here: a new intent without ADDRESS clears the address, and a null intent
        // keeps it.
        onLaunch(intent, null)
    }

    override fun onResume() {
        address?.apply {
            view.showAddress(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        // Read back under the same key by onLaunch.
        outState?.putParcelable("ADDRESS", address)
    }

    override fun onSaveResult(response: SaveAddressResult) {
        view.dismissDialog()
        when (response) {
            is SaveAddressResult.Success -> {
                address?.let {
                    val origin = this.origin
                    val aCity: String? = it.city
                    // Tracking needs a city; without one, only the alert shows.
                    if (aCity != null) {
                        remoteEvent.trackHomeViewed(origin, aCity, it.typeLabel)
                    }
                }
                view.showSuccessAlert(
                    "Seu endereço foi salvo com sucesso.",
                    "Sucesso :)",
                    onButtonClick = { _ -> resultScreen?.finishWithAddress(address) },
                    cancelable = false
                )
            }
            is SaveAddressResult.Failure -> {
                val alertMessage = ErrorMessageResolver.buildMessage(response.error, view.hostContextOrNull(), "")
                view.showSuccessAlert(
                    alertMessage,
                    "Não foi possível salvar seu endereço :("
                )
            }
        }
    }

    override fun onLaunch(intent: Intent?, savedInstanceState: Bundle?) {
        // Calls the base presenter's onNewIntent, not this class's override, which would loop back
        // into onLaunch.
        super<BasePresenter>.onNewIntent(intent)

        // Saved state takes precedence over the intent extra.
        if (savedInstanceState != null) {
            address = savedInstanceState.getParcelable("ADDRESS")
        } else if (intent != null) {
            address = if (intent.hasExtra("ADDRESS")) {
                intent.getParcelableExtra("ADDRESS")
            } else {
                null
            }
        }

        // A new address takes its type and name from the pending address type
        if (address != null && (address?.id == null) && (AddressTypePreferences.typeAddress != null)) {
            // An unmatched type value leaves typeLabel and name untouched; unlike
            // finishWithAddress, this does not clear the pending type.
            val addressHome = DMAddressType.home
            val addressWork = DMAddressType.work
            val addressOther = DMAddressType.other
            when (AddressTypePreferences.typeAddress) {
                addressHome.key -> {
                    address?.apply {
                        typeLabel = addressHome.key
                        name = addressHome.label
                    }
                }
                addressWork.key -> {
                    address?.apply {
                        typeLabel = addressWork.key
                        name = addressWork.label
                    }
                }
                addressOther.key -> {
                    address?.apply {
                        typeLabel = addressOther.key
                        name = addressOther.label
                    }
                }
            }
        }
    }

    override fun submitAddress(
        origin: String,
        name: String,
        type: String,
        street: String,
        num: String,
        postalCode: String,
        complement: String,
        reference: String,
        district: String,
        city: String,
        state: String
    ) {
        // Kept for the analytics event sent on a successful save.
        this.origin = origin

        address?.apply {
            this.name = name
            this.typeLabel = type
            this.street = street
            this.number = num
            this.postalCode = postalCode
            this.complement = complement
            this.reference = reference
            this.district = district
            this.city = city
            this.state = state
        }

        address?.let {
            // Dismissed again in onSaveResult.
            view.showLoadingDialog("Salvando endereço...")
            interactor?.saveAddress(it)
        }

    }

}
