/*
 * Turns a no-argument callback into opening a modal bottom sheet: invoke calls launchSheet, which
 * starts a coroutine in the given scope to show the sheet.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSheetAction(private val scope: CoroutineScope, private val state: ModalBottomSheetState) : Function0<Unit> {
    override fun invoke() {
        launchSheet()
    }

    fun launchSheet() {
        // show suspends, so it needs a coroutine; launch returns at once, so the caller does not
        // wait for the sheet to open.
        scope.launch {
            state.show()
        }
    }
}
