/*
 * Converts a saved address type into the analytics option reported when an address is picked. Each
 * of the four types maps to exactly one option.
 */
package app.address3

import app.address2.UserAddress
import app.address3.AddressSelectionSelected.AddressOption

fun UserAddress.AddressType.toOption(): AddressOption = this.mapAddressType()

private fun UserAddress.AddressType.mapAddressType() = when (this) {
    UserAddress.AddressType.Work -> AddressOption.WorkOption
    UserAddress.AddressType.Home -> AddressOption.HomeOption
    UserAddress.AddressType.Other -> AddressOption.MyAddressOption
    // Unspecified is reported under the GPS option, so the event sends gps.
    UserAddress.AddressType.Unspecified -> AddressOption.GpsOption
}
