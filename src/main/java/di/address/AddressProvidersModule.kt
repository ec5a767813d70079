/*
 * Builds the address-selection helpers from an Android Context. The manager gets its own new
 * AddressSelectionLauncherImpl. The location-to-address use case wraps a Geocoder made from the
 * context. That use case converts Geocoder results with the mapper from
 * createGeocoderAddressToUserAddressMapper.
 */
package di.address

import android.content.Context
import android.location.Address
import android.location.Geocoder
import app.address.AddressSelectionController
import app.address.AddressSelectionLauncherImpl
import app.address2.AddressMapper
import app.address2.UserAddress
import mapper.Mapper
import br.com.jalvirel.gastro.modules.address.selection.domain.GeoCoderFetchAddressFromLocationUseCase
import br.com.jalvirel.gastro.modules.address.selection.manager.DefaultAddressManager
import location.LocationFetcher

object AddressProvidersModule {

    /**
     * Each call creates a new launcher, so two managers never share one.
     */
    fun createAddressManager(context: Context): AddressSelectionController =
        DefaultAddressManager(context, AddressSelectionLauncherImpl())

    /**
     * A new Geocoder is built on every call. The mapper argument converts each
     * android.location.Address into a UserAddress.
     */
    fun createGeoCoderFetchAddressFromLocationUseCase(
        context: Context,
        geocoderAddressToUserAddress: Mapper<Address, UserAddress>
    ): LocationFetcher =
        GeoCoderFetchAddressFromLocationUseCase(Geocoder(context), geocoderAddressToUserAddress)

    fun createGeocoderAddressToUserAddressMapper(): Mapper<Address, UserAddress> =
        AddressMapper
}
