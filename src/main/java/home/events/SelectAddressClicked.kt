/*
 * Event for selecting an address on home, optionally carrying the address name.
 */
package home.events

import app.common.util.removeNullValues

data class SelectAddressClicked(val name: String?): HomeEvent {
    private val eventName = "home_select_address_clicked"
    /**
     * Built once at construction, not on each read of params.
     */
    private val properties = mapOf(
        "selected_address_name" to name
    ).removeNullValues()

    override val key: String
        get() = eventName

    override val params: Map<String, Any> get() = properties
}
