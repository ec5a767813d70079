/*
 * Builds an address-selection delegate bound to a given fragment, giving hosts its result
 * contract.
 */
package app.address

import androidx.fragment.app.Fragment

interface DelegateFactory {
    fun createDelegate(fragment: Fragment): AddressSelectionDelegate
}
