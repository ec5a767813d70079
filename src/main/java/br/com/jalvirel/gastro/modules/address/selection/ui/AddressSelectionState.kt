/*
 * Holds the immutable UI state for address selection; every field has a default, so
 * AddressSelectionState() is the idle, empty state and changes are made by copying.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState

import address4.UiAddressSelectionError

data class AddressSelectionState(
    val isLoading: Boolean = false,
    val userLocation: UiAddress = UiAddress(),
    val dialogState: DialogState<DialogRequest>? = null,
    val addresses: List<UiAddress> = emptyList(),
    val error: UiAddressSelectionError? = null
) {

    interface DialogRequest {
        data class RationalePermissionRequest(val goToSettings: Boolean = false) : DialogRequest
    }

    companion object {
        /**
         * Only isLoading differs from the defaults.
         */
        fun loading() = AddressSelectionState(
            isLoading = true
        )
    }
}
