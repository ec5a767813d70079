/*
 * Loads locations for the address dialog and hands the results to the AddressesView output. There
 * are two lookups: a reverse geocode of the current GPS position, and the user's saved addresses.
 * Each one subscribes on the io scheduler and observes on the Android main thread, so every output
 * callback runs on the UI thread. Both subscriptions go into one shared CompositeDisposable.
 */
package br.com.jalvirel.gastro.modules.addresses.dialog.mainlocation

import address.AddressClient
import android.util.Log
import br.com.jalvirel.gastro.models.Address
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.address4.AddressesView
import app.address4.HomeView
import app.auth.support.AddressTypePreferences
import app.account.GeocodingService
import app.account.TokenProvider

class LocationInteractor(
    var output: AddressesView?,
    private val getUserAddressByGpsUseCase: GeocodingService,
    private val getTokenUseCase: TokenProvider
) : HomeView {

    /**
     * Collects the subscriptions from both fetches so they can be cleared together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Request address using current GPS location
     */
    override fun fetchAddressByGps() {
        disposables.add(
            getUserAddressByGpsUseCase
                .reverseGeocode(null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any field of a null geocode result comes through as null in the Address.
                    val ad = Address(it?.lat, it?.lng, it?.name)
                    ad.city = it?.city
                    // The output is nullable; if it has been cleared, the result is dropped
                    // without notice.
                    output?.onAddressSelected(ad)
                }, {
                    output?.onError(it)
                })
        )
    }

    /**
     * Get addresses of the user
     */
    override fun fetchHomeAddress() {
        // Clears the stored address type before the list is loaded.
        AddressTypePreferences.typeAddress = null
        val disposable = AddressClient.getAddresses()
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    addressPage ->
                    if(addressPage  != null){
                        Log.d("LOGGLINK", addressPage.getLinks()?.next.toString())
                        // The next-page flag is true only when the next link is non-null and
                        // non-empty; for example, a link of "" gives false.
                        val nextPageUrl = addressPage?.getLinks()?.next
                        if(nextPageUrl !=null){
                            output?.showAddresses(addressPage.getData(), nextPageUrl.isNotEmpty())
                        }else{
                            output?.showAddresses(addressPage.getData(), false)
                        }
                    }else{
                        // A null page and a failed request both reach the output as an empty list
                        // with no next page.
                        output?.showAddresses(null, false)
                    }
                },
                {
                    output?.showAddresses(null, false)
                })
        disposables.add(disposable!!)
    }
}
