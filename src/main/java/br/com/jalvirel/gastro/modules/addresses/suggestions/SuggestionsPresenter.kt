/*
 * Connects the suggestions screen to the interactor and navigator. It keeps the address from the
 * launch intent, fetches suggestions for it on each start or retry, shows the results or an error
 * dialog, and sends a tapped suggestion to registration. onDestroy detaches the interactor and
 * releases the navigator.
 */
package br.com.jalvirel.gastro.modules.addresses.suggestions

import android.content.Intent
import app.account.TokenProvider
import app.auth.support.ErrorMessageResolver
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.modules.base.BaseActivity
import result.AddressItem
import ui.dialog.BasePresenter
import ui.dialog.DialogHelper

class SuggestionsPresenter(
    private var view: SuggestionsView,
    getTokenUseCase: TokenProvider
) : BasePresenter(view), SuggestionsPresenterContract, SuggestionsResponseListener {

    private var interactor: SuggestionsInteractorContract? = SuggestionsInteractor(this, getTokenUseCase)
    var navigator: SuggestionsNavigator? = RegisterAddressNavigator(view as? BaseActivity)
    private var selectedAddress: Address? = null

    override fun onNewIntent(intent: Intent?) {
        super<BasePresenter>.onNewIntent(intent)

        // An intent without the ADDRESS extra keeps any earlier address. A null intent asks the
        // navigator to finish.
        if (intent != null) {
            intent.getParcelableExtra<Address>("ADDRESS")?.let { address ->
                this.selectedAddress = address
            }
        } else {
            navigator?.finish()
        }
    }

    override fun onDestroy() {
        interactor?.detach()
        interactor = null
        navigator?.onReady()
        navigator = null
    }

    override fun retry() {
        loadSuggestions()
    }

    override fun onStart() {
        loadSuggestions()
    }

    /**
     * Without a stored address, or without an interactor, the navigator is asked to finish
     * instead.
     */
    private fun loadSuggestions() {
        selectedAddress?.let { address ->
            view.showLoading()
            interactor?.fetchSuggestions(address) ?: navigator?.finish()
        } ?: navigator?.finish()
    }

    /**
     * The loading indicator is cleared before either branch, so both success and failure end it.
     */
    override fun onResponse(response: AddressItem) {
        view.hideLoading()

        when (response) {
            is AddressItem.Success -> view.showSuggestions(response.addresses as List<Address>)
            is AddressItem.LegacyAction -> {
                // The error becomes text using the host context, which may be null, and an empty
                // fallback. Closing the dialog asks the navigator to finish.
                val context = view.hostContextOrNull()
                val message = ErrorMessageResolver.buildMessage(
                    response.error,
                    context,
                    ""
                )

                DialogHelper.showDialog(
                    view,
                    message = message,
                    title = "Não foi possível encontrar seu endereço :(",
                    positiveButtonTitle = null,
                    onPositiveButtonPressed = null,
                    onFinish = { navigator?.finish() }
                )
            }
        }
    }

    /**
     * A null row item is ignored.
     */
    override fun onAddressSelected(address: Address?, origin: String?) {
        address?.let {
            navigator?.openRegisterAddress(address, origin)
        }
    }
}
