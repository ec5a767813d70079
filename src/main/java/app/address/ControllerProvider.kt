/*
 * Exposes an address-selection controller to callers that need its address flow or save.
 */
package app.address

interface ControllerProvider {
    val controller: AddressSelectionController
}
