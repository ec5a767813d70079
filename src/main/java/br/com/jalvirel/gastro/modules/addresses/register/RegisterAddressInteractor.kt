/*
 * Saves an address through AddressClient.createAddress, running the request on the IO scheduler
 * and delivering the outcome on the Android main thread. The outcome is wrapped as
 * SaveAddressResult.Success or Failure and passed to output. Subscriptions are kept so that detach
 * can cancel them and null the listener; a result arriving after that reaches nobody.
 */
package br.com.jalvirel.gastro.modules.addresses.register

import android.util.Log
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import br.com.jalvirel.gastro.models.Address
import address.AddressClient
import io.reactivex.disposables.CompositeDisposable
import results.SaveAddressResult

class RegisterAddressInteractor(var output: SaveResultListener?) : AddressSaver {

    private val disposables = CompositeDisposable()

    override fun detach() {
        // clear, unlike dispose, cancels pending saves but leaves the container usable for later
        // saveAddress calls.
        disposables.clear()
        output = null
    }

    override fun saveAddress(address: Address) {
        val disposable = AddressClient
            .createAddress(address)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { result ->
                    output?.onSaveResult(SaveAddressResult.Success(result))
                },
                {
                    Log.d("SAVEADRRESS","-->limit ERROR")
                    output?.onSaveResult(SaveAddressResult.Failure(it))
            })
            // The chain uses safe calls, so the disposable may be null; only a real subscription
            // is tracked.
            if (disposable != null) disposables.add(disposable)

    }
}
