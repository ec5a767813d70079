/*
 * Analytics event for a loaded address modal that reports the number of saved addresses as
 * saved_address, which is zero unless given.
 */
package app.address3

import app.analytics3.Trackable

data class AddressSelectionLoaded(
    private val addressesCount: Int = 0
) : Trackable {
    override val key: String = "address_modal_loaded"
    override val params: Map<String, Any> = mapOf(
        "saved_address" to addressesCount,
    )
}
