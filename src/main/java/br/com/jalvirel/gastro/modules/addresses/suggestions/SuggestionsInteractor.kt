/*
 * Requests address suggestions on the IO scheduler and delivers the outcome on the main thread to
 * the listener, either as a Success wrapping the response or as a LegacyAction wrapping the error.
 * Subscriptions are collected so that detach can dispose them and drop the listener.
 */
package br.com.jalvirel.gastro.modules.addresses.suggestions

import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import result.AddressItem
import app.account.TokenProvider
import address.AddressClient
import br.com.jalvirel.gastro.models.Address

class SuggestionsInteractor(
    output: SuggestionsResponseListener?,
    private val getTokenUseCase: TokenProvider
) : SuggestionsInteractorContract {

    var view: SuggestionsResponseListener? = output
    private val disposables = CompositeDisposable()

    override fun detach() {
        disposables.dispose()
        view = null
    }

    override fun fetchSuggestions(address: Address) {
        val disposable = AddressClient
            .suggestAddresses(
                address = address
            )
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response -> view?.onResponse(AddressItem.Success(response)) },
                { throwable -> view?.onResponse(AddressItem.LegacyAction(throwable)) }
            )

        disposable?.let { disposables.add(it) }
    }
}
