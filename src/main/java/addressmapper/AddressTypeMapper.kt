/*
 * Converts the stored address category into the UI category one-to-one, except Unspecified, which
 * is shown as Fixed.
 */
package addressmapper

import br.com.jalvirel.gastro.modules.address.selection.ui.UiAddress.AddressType
import app.address2.UserAddress

internal fun UserAddress.AddressType.toUiType(): AddressType {
    return when (this) {
        UserAddress.AddressType.Unspecified -> AddressType.Fixed
        UserAddress.AddressType.Home -> AddressType.Home
        UserAddress.AddressType.Other -> AddressType.Other
        UserAddress.AddressType.Work -> AddressType.Work
    }
}
