/*
 * Hosts the Pix payment screen. It reads the view model's state in a lifecycle-aware way and
 * restarts polling each time the screen reaches STARTED. It turns state flags into one-off side
 * effects, such as copying the QR code or opening the instructions route. Two of the callbacks
 * passed to PixPaymentScreen store a "result" boolean in the previous back-stack entry's saved
 * state before popping, so the calling screen can read the outcome.
 */
package br.com.jalvirel.gastro.modules.pix

import br.com.jalvirel.gastro.R

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.content.getSystemService
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import br.com.jalvirel.gastro.modules.foundation.ui.extensions.LocalNavController
import br.com.jalvirel.gastro.modules.pix.feature.ui.FlexiblePixViewModel
import br.com.jalvirel.gastro.modules.pix.feature.ui.PixPaymentScreen

@Composable
internal fun PixScreen(
    navController: NavHostController,
    model: FlexiblePixViewModel = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val pixState by model.state.collectAsStateWithLifecycle()

    LaunchedEffect(lifecycleOwner) {
        // repeatOnLifecycle runs this block each time the lifecycle enters STARTED and cancels it
        // when the lifecycle drops below STARTED, so polling resumes after every return to the
        // foreground.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            model.retryPolling()
        }
    }

    // Runs on first composition and whenever the copy flag flips; copies only while the flag is set
    // and a QR code is loaded.
    LaunchedEffect(pixState.isUserCopyingQrCode) {
        if (pixState.isUserCopyingQrCode) {
            pixState.pixInfo?.code?.let {
                copyToClipboard(context, it)
                model.stopLoading()
            }
        }
    }

    // The effect is keyed on the flag, so it reruns only when the flag's value changes; navigation
    // happens only while the flag is true.
    LaunchedEffect(pixState.isSeeingInstructions) {
        if (pixState.isSeeingInstructions) {
            navController.navigate("pix/instructions")
            model.resetState()
        }
    }

    CompositionLocalProvider(LocalNavController provides navController) {
        PixPaymentScreen(
            Modifier.fillMaxSize(),
            pixState,
            model::onConfirmationRequested,
            { navController.navigateUp() },
            {
                // Hands the payment result back to the previous screen
                if (pixState.isDone) {
                    // This branch runs only when isDone is true, so the stored result is always
                    // true here.
                    navController.previousBackStackEntry?.savedStateHandle?.set("result", pixState.isDone)
                    navController.popBackStack()
                } else {
                    navController.navigateUp()
                }
            },
            {
                // The cancel path always reports false to the caller, whatever the current state
                // is.
                navController.previousBackStackEntry?.savedStateHandle?.set("result", false)
                navController.popBackStack()
            },
            model::showPaymentDialog,
        )
    }
}

private fun copyToClipboard(
    context: Context,
    qrCode: String,
) {
    val clipboardManager = context.getSystemService<ClipboardManager>()
    val clipData: ClipData = ClipData.newPlainText("text", qrCode)
    // The safe call skips setting the clip when no clipboard service is returned.
    clipboardManager?.setPrimaryClip(clipData)

    showCopiedToast(context)
}

private fun showCopiedToast(context: Context) {
    Toast.makeText(context, context.getString(R.string.msg_qr_code_copied), Toast.LENGTH_LONG).show()
}
