/*
 * Keeps the dialog slot lambdas and a preview for the address selection screen as single instances
 * in a companion object. Each dialog slot takes the active AddressSelectionState.DialogRequest and
 * hands drawing to that request's own Title, Message, DismissButton or ConfirmButton. This lets
 * one set of slots serve every kind of request.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AddressSelectionSingletons {

    companion object {

        val dialogTitle = @Composable { context: AddressSelectionState.DialogRequest ->
            context.Title()
        }

        val dialogText = @Composable { context: AddressSelectionState.DialogRequest ->
            context.Message()
        }

        // Slot content that draws nothing.
        val emptyDialogContent = @Composable { it: AddressSelectionState.DialogRequest ->
        }

        /**
         * The click callback passes straight to the request, so the request decides how the button
         * looks while the caller keeps the action.
         */
        val dialogDismissButton = @Composable { context: AddressSelectionState.DialogRequest, callback: () -> Unit ->
            context.DismissButton(callback)
        }

        val dialogConfirmButton = @Composable { context: AddressSelectionState.DialogRequest, callback: () -> Unit ->
            context.ConfirmButton(callback)
        }

        val addressSelectionPreview = @Composable {
            // Two saved addresses with distinct ids, one Home and one Other, so the list shows
            // both types.
            val previewAddresses = listOf(
                UiAddress(id = 1, addressType = UiAddress.AddressType.Home, description = "Rua de Casa, 1180, Apto 42 - Bairro Longe"),
                UiAddress(id = 2, addressType = UiAddress.AddressType.Other, description = "Alameda do Trabalho, 13 - Jardim Cheiroso"),
            )
            // The user-location entry is built without an id and uses the Fixed type, so it is
            // kept apart from the saved addresses list.
            val previewUserLocation = UiAddress(
                addressType = UiAddress.AddressType.Fixed,
                title = "Usar minha localiza\u00e7\u00e3o",
                description = "Carregando...",
            )
            AddressSelection(
                modifier = Modifier.fillMaxWidth(),
                state = AddressSelectionState(
                    userLocation = previewUserLocation,
                    addresses = previewAddresses,
                ),
            )
        }
    }
}
