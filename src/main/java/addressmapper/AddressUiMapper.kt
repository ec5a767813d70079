/*
 * Turns a stored user address into a list row. The id passes through unchanged, a null description
 * becomes an empty string, and the category goes through toUiType, so Unspecified shows as Fixed.
 */
package addressmapper

import br.com.jalvirel.gastro.modules.address.selection.ui.UiAddress
import br.com.jalvirel.gastro.modules.address.selection.ui.UiAddress.AddressType
import mapper.Mapper
import app.address2.UserAddress

internal object AddressUiMapper : Mapper<UserAddress, UiAddress> {
    override fun map(from: UserAddress): UiAddress {
        val id: Int? = from.id
        val description: String = from.description ?: ""
        val type: AddressType = from.addressType.toUiType()
        return UiAddress(
            id = id,
            addressType = type,
            description = description,
        )
    }
}
