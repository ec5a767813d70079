package br.com.jalvirel.gastro.modules.addresses.suggestions

import result.AddressItem
import app.account.TokenProvider
import address.AddressClient
import br.com.jalvirel.gastro.models.Address

class SuggestionsInteractor(
    output: SuggestionsResponseListener?,
    private val getTokenUseCase: TokenProvider
) : SuggestionsInteractorContract {

    /**
     * detach nulls this, so a response that arrives later is dropped.
     */
    var view: SuggestionsResponseListener? = output
    private val disposables = pg.a_2()

    override fun detach() {
        disposables.e()
        view = null
    }

    /**
     * Both outcomes go to onResponse: Success wraps the response, and LegacyAction wraps the
     * throwable.
     */
    override fun fetchSuggestions(address: Address) {
        val disposable = AddressClient.instance
            .suggestAddresses(
                address = address
            )
            .R(Ig.a_2.b())
            ?.H(og.a_2.a())
            ?.O(
                { response -> view?.onResponse(AddressItem.Success(response)) },
                { throwable -> view?.onResponse(AddressItem.LegacyAction(throwable)) }
            )

        disposable?.let { disposables.b(it) }
    }
}
