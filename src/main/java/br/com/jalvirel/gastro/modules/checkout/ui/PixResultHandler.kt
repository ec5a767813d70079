package br.com.jalvirel.gastro.modules.checkout.ui

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState
import kotlinx.coroutines.CoroutineScope
import pix.PixLauncherResult
import styles.ContentStyle
import ui.eventstate.consumed

/**
 * Processes the [PixLauncherResult] returned by the PIX screen:
 *  - [PixLauncherResult.Error]: shows a warning dialog with the result message
 *  - [PixLauncherResult.Canceled]: sends [CheckoutViewModel.CheckoutAction.CheckoutDone] with the current checkout id
 *  - [PixLauncherResult.Success]: sends [CheckoutViewModel.CheckoutAction.CheckoutDone] with the result's order id
 */
internal class PixResultHandler(
    private val model: CheckoutViewModel,
    private val result: PixLauncherResult,
) {
    suspend operator fun CoroutineScope.invoke() = when (result) {
        is PixLauncherResult.Error -> {
            // The title is set only when a message exists; without one, the message takes the
            // error text instead, and any pending event is cleared.
            model.updateState(
                newState = model.state.value.copy(
                    dialogState = DialogState.WarningState(
                        CheckoutState.DialogState.Info(
                            titleRes = result.error?.let { ContentStyle.error },
                            message = result.error,
                            messageRes = if (result.error == null) ContentStyle.error else null,
                        ),
                    ),
                    eventState = consumed(),
                ),
            )
        }
        PixLauncherResult.Canceled -> {
            // A cancelled result ends checkout with the view model's own checkout id, while a
            // successful result uses the id carried in the result.
            model.eventChannel.send(CheckoutViewModel.CheckoutAction.CheckoutDone(model.checkoutId))
        }
        is PixLauncherResult.Success -> {
            model.eventChannel.send(
                CheckoutViewModel.CheckoutAction.CheckoutDone(result.orderId)
            )
        }
    }
}
