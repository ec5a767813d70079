/*
 * Runs address requests on the IO scheduler and delivers their outcomes on the Android main thread
 * to the output callback. clearSelection fetches the saved address list, selectAddress deletes one
 * address by id, and saveLocation reverse-geocodes coordinates. Every subscription is kept in one
 * CompositeDisposable. Calling detach cancels all pending work and drops the callback, after which
 * no result reaches the presenter.
 */
package br.com.jalvirel.gastro.modules.addresses

import address.AddressClient
import app.account.GeocodingService
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import br.com.jalvirel.gastro.domain.model.Address
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

class AddressesInteractor(
    output: AddressListCallback?,
    private val getUserAddressByGpsUseCase: GeocodingService
) : AddressPickerView {

    /**
     * Nullable so detach can clear it; each result handler calls it with ?. and silently drops
     * results once it is null.
     */
    var output: AddressListCallback? = output
        private set

    private val disposables = CompositeDisposable()

    /**
     * Call once when the owner is destroyed; a disposed CompositeDisposable also disposes anything
     * added to it later, so requests started after this are cancelled at once.
     */
    override fun detach() {
        disposables.dispose()
        output = null
    }

    override fun clearSelection() {
        val disposable = AddressClient.fetchAddresses()
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response ->
                    val addresses = response.getData()?.map { Address(it) }
                    output?.onAddressesResult(addresses, true)
                },
                { err ->
                    if (err is HttpException && err.code() == 401) {
                        output?.onEmpty()
                    } else {
                        output?.onAddressesResult(null, false, err)
                    }
                }
            )
        disposable?.let { disposables.add(it) }
    }

    override fun selectAddress(addressId: Int) {
        val disposable = AddressClient.deleteAddress(addressId)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { output?.onError() },
                { err -> output?.onError(err) }
            )
        disposable?.let { disposables.add(it) }
    }

    override fun saveLocation(lat: Double?, lng: Double?, referenceId: String?) {
        val disposable = getUserAddressByGpsUseCase.reverseGeocode(lat, lng)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { addr ->
                    output?.onAddressUpdateResult(addr, null, referenceId)
                },
                { err -> output?.onAddressUpdateResult(null, err) }
            )
        disposables.add(disposable)
    }
}
