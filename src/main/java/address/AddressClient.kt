/*
 * Exposes address and location calls as RxJava Singles by building an AddressService from the
 * Retrofit instance that RetrofitHelper provides, then forwarding each argument to it unchanged.
 * Every method creates a new service proxy on each call and keeps no state, so the calls need no
 * particular order. The two paging methods have different defaults: getAddresses asks for two
 * entries and getAddressesByType asks for ten, and both sort by "type".
 */
package address

import app.api2.Coordinates
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.utils.helpers.apiHelper.RetrofitHelper
import checkout2.AddressPage
import io.reactivex.Single
import okhttp3.ResponseBody

object AddressClient {

    /**
     * Calls the service's getAddresses, which sends no start, limit or sort query parameters.
     */
    fun fetchAddresses(): Single<AddressPage> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.getAddresses()
    }

    /**
     * With the defaults, the request asks for start=0, limit=2 and sort=type on the same path as
     * fetchAddresses.
     */
    fun getAddresses(
        start: Int = 0,
        limit: Int = 2,
        sort: String = "type"
    ): Single<AddressPage> {

        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.getAddressesPage(start, limit, sort)
    }

    /**
     * type has no default, so callers must pass it by name whenever they also rely on the default
     * start.
     */
    fun getAddressesByType(
        start: Int = 0,
        limit: Int = 10,
        type: String,
        sort: String = "type"
    ): Single<AddressPage> {

        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.getFilteredAddresses(start, limit, type, sort)
    }

    fun deleteAddress(addressId: Int): Single<ResponseBody> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.deleteAddress(addressId)
    }

    fun createAddress(address: Address): Single<ResponseBody> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.createAddress(address)
    }

    fun suggestAddresses(address: Address): Single<List<Address>> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.suggestAddresses(address)
    }

    fun updateLocation(locationRequest: Coordinates): Single<Boolean> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.updateLocation(locationRequest)
    }

    /**
     * The TypeRequest is sent as the PATCH body for the given address id.
     */
    fun updateAddress(addressId: Int, type: TypeRequest): Single<ResponseBody> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.updateAddress(addressId, type)
    }
}
