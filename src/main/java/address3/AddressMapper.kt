/*
 * Turns a decoded AddressDto into a UserAddress, putting zero in place of a missing id, latitude
 * or longitude.
 */
package address3

import app.address2.UserAddress
import mapper.Mapper

object AddressMapper : Mapper<AddressDto, UserAddress> {
    /**
     * For example, lat null and lng -46.6 give latitude 0.0 and longitude -46.6. City and state
     * pass through unchanged, nulls included.
     */
    override fun map(from: AddressDto): UserAddress =
        UserAddress(
            id = from.id ?: 0,
            name = from.formatSummary(),
            description = from.formatAddress(),
            latitude = from.lat ?: 0.0,
            longitude = from.lng ?: 0.0,
            city = from.city,
            state = from.state,
            fullAddress = from.formatFullAddress(),
            addressType = from.resolveType(),
        )
}
