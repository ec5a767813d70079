package br.com.jalvirel.gastro.modules.checkout.ui

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState
import kotlinx.coroutines.CoroutineScope
import pix.PixLauncherResult
import styles.ContentStyle

/**
 * Processes the [PixLauncherResult] returned by the PIX screen:
 *  - [PixLauncherResult.PixResultSuccess]: shows a warning dialog with the result message
 *  - [PixLauncherResult.PixResultError]: sends [CheckoutViewModel.CheckoutAction.CheckoutDone] with the current checkout id
 *  - [PixLauncherResult.PixResultPending]: sends [CheckoutViewModel.CheckoutAction.CheckoutDone] with the result's checkout id
 */
internal class PixResultHandler(
    private val model: CheckoutViewModel,
    private val result: PixLauncherResult,
) {
    suspend operator fun CoroutineScope.invoke() = when (result) {
        is PixLauncherResult.PixResultSuccess -> {
            // The title is set only when a message exists; without one, the button title takes the
            // success style instead, and actionChannel is cleared.
            model.updateState(
                newState = model.state.value.copy(
                    dialogState = DialogState.WarningState(
                        CheckoutState.CheckoutDialog.DialogInfo(
                            title = result.message?.let { ContentStyle.success },
                            message = result.message,
                            buttonTitle = if (result.message == null) ContentStyle.success else null,
                        ),
                    ),
                    actionChannel = null,
                ),
            )
        }
        is PixLauncherResult.PixResultError -> {
            // An error result ends checkout with the view model's own checkout id, while a pending
            // result uses the id carried in the result.
            model.eventChannel.send(CheckoutViewModel.CheckoutAction.CheckoutDone(model.checkoutId))
        }
        is PixLauncherResult.PixResultPending -> {
            model.eventChannel.send(
                CheckoutViewModel.CheckoutAction.CheckoutDone(result.checkoutId)
            )
        }
    }
}
