package addresses

import app.address.AddressInfo
import app.address2.UserAddress
import app.address2.defaultAddressKey
import app.auth.support.LocationPreferences
import br.com.jalvirel.gastro.models.Address

/** True for an address with no type of its own (one found from the device location). */
fun AddressInfo.isDefault(): Boolean = type == defaultAddressKey

/** Makes this address the location the legacy screens read from [LocationPreferences]. */
fun AddressInfo.setAsGlobal() {
    LocationPreferences.locationId = id ?: 0
    LocationPreferences.locationName = name
    LocationPreferences.locationFullName = street
    LocationPreferences.locationLatitude = latitude.toFloat()
    LocationPreferences.locationLongitude = longitude.toFloat()
    LocationPreferences.locationCity = city
    LocationPreferences.locationState = state
    LocationPreferences.locationType = type
}

/** The legacy address model as the [AddressInfo] the address selection stores. */
fun Address.toGastroAddress(): AddressInfo = UserAddress(
    id = id,
    name = name ?: formatted ?: "",
    description = formatted,
    latitude = latitude ?: 0.0,
    longitude = longitude ?: 0.0,
    city = city,
    state = state,
    fullAddress = displayAddress,
    addressType = when (typeLabel) {
        UserAddress.AddressType.Home.key -> UserAddress.AddressType.Home
        UserAddress.AddressType.Work.key -> UserAddress.AddressType.Work
        else -> UserAddress.AddressType.Other
    },
)
