/*
 * Draws the title, message, confirm button and dismiss button of the address selection dialog,
 * each as an extension on the dialog request. Only the rationale permission request draws any
 * content, and every other request type leaves its slot empty. The caller supplies the click
 * callbacks, so these functions only choose which texts to show.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import address.ActivityLoginBinding
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import resources.ContentStyle

@Composable
internal fun AddressSelectionState.DialogRequest.Title() {
    when (this) {
        is AddressSelectionState.DialogRequest.RationalePermissionRequest ->
            Text(text = stringResource(ActivityLoginBinding.g))

        else -> {}
    }
}

@Composable
internal fun AddressSelectionState.DialogRequest.Message() {
    when (this) {
        is AddressSelectionState.DialogRequest.RationalePermissionRequest ->
            Text(text = stringResource(ActivityLoginBinding.f))

        else -> {}
    }
}

@Composable
internal fun AddressSelectionState.DialogRequest.ConfirmButton(callback: () -> Unit) {
    when (this) {
        is AddressSelectionState.DialogRequest.RationalePermissionRequest -> {
            // With goToSettings set, the confirm button shows a different label from the plain
            // confirmation, but both labels call the same callback.
            if (goToSettings) TextButton(onClick = callback) {
                Text(stringResource(ActivityLoginBinding.e))
            } else TextButton(onClick = callback) {
                Text(stringResource(ContentStyle.i))
            }
        }

        else -> {}
    }
}

@Composable
internal fun AddressSelectionState.DialogRequest.DismissButton(callback: () -> Unit) {
    when (this) {
        is AddressSelectionState.DialogRequest.RationalePermissionRequest -> {
            // The dismiss label is the same whether or not goToSettings is set.
            TextButton(onClick = callback) {
                Text(stringResource(ContentStyle.a))
            }
        }

        else -> {}
    }
}
