/*
 * Picks which purchase view fills the scaffold body from a single EvnoVoPurchaseState and keeps a
 * top bar above every view. The screen holds no state of its own. Every callback is passed
 * straight through to the top bar or the chosen child.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.coupon.packages.ui.BriveVelTopBar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import evnovo.EvnoVoPurchaseState

@Composable
fun EvnoVoPurchaseScreen(
    modifier: Modifier = Modifier,
    state: EvnoVoPurchaseState,
    onRetry: () -> Unit = {},
    onDismissError: () -> Unit = {},
    onPaymentMethodClick: () -> Unit = {},
    onConfirmPurchaseClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            BriveVelTopBar(
                showBackButton = state.isConfirmingPurchase.not() || state.error != null,
                onBackClick = onBackClick,
            )
        },
    ) { innerPadding ->
        val modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
        // The checks run in order, so an error wins over loaded header data and header data wins
        // over isLoading. If none of them holds, the body stays empty.
        if (state.error != null) {
            ErrorEvnoVoPurchase(
                modifier = modifier,
                error = state.error,
                onRetry = onRetry,
                onCancel = onDismissError,
            )
        } else if (state.evnoVoHeader != null) {
            EvnoVoPurchase(
                modifier = modifier,
                evnoVoHeader = state.evnoVoHeader,
                isSelected = state.canChangePackage,
                paymentMethod = state.paymentMethod,
                isLoading = state.isConfirmingPurchase,
                onConfirmClick = onPaymentMethodClick,
                onCancelClick = onConfirmPurchaseClick,
                onRetryClick = onDismissError,
            )
        } else if (state.isLoading) {
            // This is reached only when there is no error and no header yet.
            LoadingEvnoVoPurchase(
                modifier = modifier,
            )
        }
    }
}
