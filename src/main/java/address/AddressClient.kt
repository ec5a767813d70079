package address

import app.api2.Coordinates
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.utils.helpers.apiHelper.RetrofitHelper
import checkout2.AddressPage
import mg.p_2
import vh.B_2

/**
 * Each call builds a new AddressService from RetrofitHelper.obtainRetrofit(). This object caches
 * nothing.
 */
object AddressClient {

    /**
     * Sends no start, limit or sort query, unlike getAddresses, which defaults to two results
     * sorted by type.
     */
    fun fetchAddresses(): p_2<AddressPage> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.getAddresses()
    }

    fun getAddresses(
        start: Int = 0,
        limit: Int = 2,
        sort: String = "type"
    ): p_2<AddressPage> {

        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.getAddressesPage(start, limit, sort)
    }

    /**
     * type has no default, so callers must pass it. The default page size here is 10, against 2 in
     * getAddresses.
     */
    fun getAddressesByType(
        start: Int = 0,
        limit: Int = 10,
        type: String,
        sort: String = "type"
    ): p_2<AddressPage> {

        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.getFilteredAddresses(start, limit, type, sort)
    }

    fun deleteAddress(addressId: Int): p_2<B_2> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.deleteAddress(addressId)
    }

    fun createAddress(address: Address): p_2<B_2> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.createAddress(address)
    }

    fun suggestAddresses(address: Address): p_2<List<Address>> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.suggestAddresses(address)
    }

    fun updateLocation(locationRequest: Coordinates): p_2<Boolean> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.updateLocation(locationRequest)
    }

    /**
     * The PATCH body carries only the type field. Other address data is not sent.
     */
    fun updateAddress(addressId: Int, type: TypeRequest): p_2<B_2> {
        val addressService = RetrofitHelper.obtainRetrofit().create(AddressService::class.java)
        return addressService.updateAddress(addressId, type)
    }
}
