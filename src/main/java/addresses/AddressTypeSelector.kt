/*
 * Navigation actions for the address list, added to the lifecycle hooks it inherits.
 */
package addresses

import br.com.jalvirel.gastro.utils.enums.DMAddressType
import ui.dialog.ScreenLifecycleListener

internal interface AddressTypeSelector : ScreenLifecycleListener {
    fun openAddressSearch(addressType: DMAddressType)
    fun goBackToParent()
}
