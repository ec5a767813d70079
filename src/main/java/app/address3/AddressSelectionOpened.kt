/*
 * Analytics event with no parameters, marking that the address modal was opened.
 */
package app.address3

import app.analytics3.Trackable

object AddressSelectionOpened : Trackable {
    override val key: String = "address_modal_opened"
}
