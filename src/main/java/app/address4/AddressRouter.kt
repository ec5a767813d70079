/*
 * Navigation actions for the address screens: going back, the address list, editing an address
 * type and login.
 */
package app.address4

import br.com.jalvirel.gastro.utils.enums.DMAddressType
import ui.dialog.ScreenLifecycleListener

interface AddressRouter : ScreenLifecycleListener {
  fun navigateBack()
  fun openAddresses(addressType: DMAddressType)
  fun editAddressType(addressType: DMAddressType)
  fun openLogin()
}
