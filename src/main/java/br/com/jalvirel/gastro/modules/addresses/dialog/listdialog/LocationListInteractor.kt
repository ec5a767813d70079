package br.com.jalvirel.gastro.modules.addresses.dialog.listdialog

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


    private val disposables = pg.a_2()

    override fun fetchAddress() {

        // Clears the stored address type before every fetch.
        AddressTypePreferences.setTypeAddress(null)

        // Loads at most 10 addresses of the "other" type. A failure reports a null list, the same
        // as a response with no data.
        val disposable = AddressClient.getAddressesByType(limit = 10, type = DMAddressType.other.code)
            .R(Ig.a_2.b())
            ?.H(og.a_2.a())
            ?.O({ addressListPage ->
                output?.onAddressesLoaded(addressListPage?.data)
            }, { error ->
                output?.onAddressesLoaded(null)

            })
        // Throws if the chain returned null instead of a subscription.
        disposables.b(disposable!!)
    }

    /**
     * Requires a non-null address.id. Success passes the address to onAddressDeleted, failure
     * passes null.
     */
    override fun updateAddressType(address: Address, type: TypeRequest) {
        val disposable =
                AddressClient.updateAddress(
                    address.id!!,
                    type
                )
                    .R(Ig.a_2.b())
                    ?.H(og.a_2.a())
                    ?.O({
                        output?.onAddressDeleted(address)
                    }, {
                        output?.onAddressDeleted(null)
                    })

        disposables.b(disposable!!)
    }


    fun getOutput(): AddressesCallback? {
        return output
    }


}
