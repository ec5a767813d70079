/*
 * Shows a Pix payment screen for the order passed in the "pix_order" intent extra and returns its
 * outcome to the caller. Each time the activity reaches RESUMED, it gives the order to
 * PixViewModel and collects that model's state flow through OrderEventCollector, which turns state
 * flags into one-off actions: copying the QR code or finishing with a result. Compose reads the
 * same flow to draw PixPaymentScreen, whose footer shows order details using OrderUiDependencies
 * supplied through a composition local.
 */
package br.com.jalvirel.gastro.modules.pix.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.orders.ui.LocalOrderUiModuleDependencies
import br.com.jalvirel.gastro.modules.orders.ui.OrderDetailsWithViewModel
import pix.PixDependencies
import br.com.jalvirel.gastro.modules.pix.PixOrderParam
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.pix.domain.PixUseCaseException
import br.com.jalvirel.gastro.modules.pix.ui.widgets.PixPaymentScreen
import app.theme.darkColors
import app.theme.darkColorsPreset
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PixActivity : PixActivityBase() {

    /**
     * Must be assigned before composition reads isPixEnabled and before orderUiDependencies is
     * created, or a lateinit access error is thrown.
     */
    lateinit var dependencies: PixDependencies
    private val viewModel: PixViewModel by viewModels()
    /**
     * Lazy because the constructor reads dependencies; it is built only when the footer first
     * composes.
     */
    private val orderUiDependencies: OrderUiDependencies by lazy {
        OrderUiDependencies(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pixOrderParam = intent.getParcelableExtra<PixOrderParam>("pix_order")
        // Without the extra the activity closes without setting any result.
        if (pixOrderParam == null) {
            finish()
            return
        }

        lifecycleScope.launch {
            // The block restarts on every resume and is cancelled on pause, so onOrderLoaded runs
            // again after each return and events are handled only while resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.onOrderLoaded(pixOrderParam.pixOrder)
                viewModel.getStateFlow().collect(OrderEventCollector(this@PixActivity))
            }
        }

        setContent {
            val state by viewModel.getStateFlow().collectAsState()
            // The preset palette is used only when Pix is enabled.
            val dmColors = if (dependencies.isPixEnabled) darkColorsPreset() else darkColors()
            DMTheme(dmColors) {
                PixPaymentScreen(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    onBack = { finish() },
                    onSelect = viewModel::onPixInfoRequested,
                    onConfirm = viewModel::onCloseRequested,
                    footer = { modifier: Modifier ->
                        CompositionLocalProvider(
                            LocalOrderUiModuleDependencies provides orderUiDependencies
                        ) {
                            OrderDetailsWithViewModel(
                                modifier = modifier,
                                orderGuid = state.orderId,
                            )
                        }
                    },
                )
            }
        }
    }

    /**
     * Does nothing unless pixInfo is present; otherwise copies qrCode, shows a toast, then clears
     * the transient state.
     */
    private fun copyPixCode() {
        val pixInfo = viewModel.getStateFlow().value.pixInfo
        if (pixInfo != null) {
            val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
            val clip = ClipData.newPlainText("text", pixInfo.qrCode)
            clipboard?.setPrimaryClip(clip)
            showCopiedToast()
            viewModel.clearTransientState()
        }
    }

    private fun showCopiedToast() {
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_LONG).show()
    }

    /**
     * RESULT_OK is set either way; callers must check whether "error" or "order_id" is present,
     * and error wins when both are given.
     */
    private fun finishWithResult(error: PixUseCaseException?, orderId: String?) {
        val data = Intent()
        if (error != null) {
            data.putExtra("error", error.message)
        } else {
            data.putExtra("order_id", orderId)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    companion object

    private class OrderEventCollector(private val activity: PixActivity) :
        FlowCollector<PixPaymentState> {
        override suspend fun emit(value: PixPaymentState) {
            // Finishing is checked first, so a state with both flags set finishes without copying.
            if (value.isWaitForPaymentFinished) {
                activity.finishWithResult(value.error, value.orderId)
            } else if (value.isUserCopyingQrCode) {
                activity.copyPixCode()
            }
        }
    }
}
