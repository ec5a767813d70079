/*
 * Converts an Android location Address into a UserAddress whose type is Unspecified.
 */
package app.address2

import android.location.Address
import mapper.Mapper

object AddressMapper : Mapper<Address, UserAddress> {

    override fun map(from: Address): UserAddress {
        // Name falls back to an empty string, while description prefers the first address line,
        // then toAddressText, then an empty string.
        return UserAddress(
            latitude = from.latitude,
            longitude = from.longitude,
            name = from.toAddressText() ?: "",
            city = from.subAdminArea,
            state = from.adminArea,
            description = from.getAddressLine(0) ?: from.toAddressText() ?: "",
            addressType = UserAddress.AddressType.Unspecified,
        )
    }
}
