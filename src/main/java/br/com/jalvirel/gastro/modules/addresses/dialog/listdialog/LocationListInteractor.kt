/*
 * Fetches up to ten addresses of the "other" type and changes an address's type through
 * AddressClient. Each request runs on the IO scheduler and its result reaches output on the
 * Android main thread. Failures go through the same callbacks with null in place of data, and
 * every subscription is added to one CompositeDisposable.
 */
package br.com.jalvirel.gastro.modules.addresses.dialog.listdialog

import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.account.TokenProvider
import address.AddressClient
import address.TypeRequest
import addresses.AddressesCallback
import addresses.AddressesInteractor
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.utils.enums.DMAddressType
import app.auth.support.AddressTypePreferences

class LocationListInteractor(private var output: AddressesCallback?, private val getTokenUseCase: TokenProvider) :
    AddressesInteractor {


    private val disposables = CompositeDisposable()

    override fun fetchAddress() {

        // The stored address type preference is cleared before every fetch.
        AddressTypePreferences.typeAddress = null

        // On error the callback gets null, which is the same value it receives when getData()
        // returns null, so the receiver cannot tell the two cases apart.
        val disposable = AddressClient.getAddressesByType(limit = 10, type = DMAddressType.other.code)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ addressListPage ->
                output?.onAddressesLoaded(addressListPage?.getData())
            }, { error ->
                output?.onAddressesLoaded(null)

            })
        // The chain uses safe calls, so its type is nullable; !! throws a NullPointerException if
        // it is null.
        disposables.add(disposable!!)
    }

    override fun updateAddressType(address: Address, type: TypeRequest) {
        // address.id!! throws before any request is made when the address has no id.
        val disposable =
                AddressClient.updateAddress(
                    address.id!!,
                    type
                )
                    .subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({
                        // Success and failure both report through onAddressDeleted, with the
                        // updated address on success and null on failure.
                        output?.onAddressDeleted(address)
                    }, {
                        output?.onAddressDeleted(null)
                    })

        disposables.add(disposable!!)
    }


    fun getOutput(): AddressesCallback? {
        return output
    }


}
