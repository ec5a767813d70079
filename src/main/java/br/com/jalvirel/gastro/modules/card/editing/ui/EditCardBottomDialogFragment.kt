/*
 * Shows a bottom-sheet dialog where a registered card is edited in a Compose form, then reports
 * the outcome to whoever opened it through a fragment result. The card comes from the fragment
 * arguments and is handed to the view model once the view is resumed. The form draws the view
 * model's state and passes edits, save, cancel and error dismissal back to it. The view model's
 * events decide the result and close the sheet, and a remote config flag picks the colour preset.
 */
package br.com.jalvirel.gastro.modules.card.editing.ui

import br.com.jalvirel.gastro.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import br.com.jalvirel.gastro.modules.card.editing.launcher.RegisteredCardResult
import br.com.jalvirel.gastro.modules.card.editing.ui.widgets.EditCardForm
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.payment.type.PaymentSummary
import app.theme.darkColorsPreset
import app.theme.darkColors
import app.card3.HiltBottomSheetFragment

class EditCardBottomDialogFragment : HiltBottomSheetFragment() {

    @Inject lateinit var remoteConfigProvider: ConfigStore

    /**
     * A getter, so the flag is read again on each access, including each time the composition
     * below runs.
     */
    private val isBlackoutEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig()
            .getBoolean("is_blackout_enabled")

    companion object;

    private val viewModel: EditCardViewModel by viewModels()

    /**
     * A null summary still sends a result under "REQUEST_EDIT_CREDIT_CARD", but with an empty
     * bundle. Listeners must treat a missing "REGISTERED_CREDIT_CARD" key as no card.
     */
    private fun sendCardResult(creditCardResult: PaymentSummary?) {
        val bundle = creditCardResult?.let {
            bundleOf("REGISTERED_CREDIT_CARD" to it)
        } ?: bundleOf()
        setFragmentResult("REQUEST_EDIT_CREDIT_CARD", bundle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        // Opening expanded and skipping the collapsed state means the sheet shows fully at once,
        // and dragging it down hides it instead of stopping at a peek height.
        dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        dialog.behavior.setSkipCollapsed(true)

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is created so the style applies. onCreateDialog also passes the
        // same theme to the BottomSheetDialog directly.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Each new state emitted by the view model recomposes the form with the latest
                // value.
                val state = viewModel.state.collectAsState()

                DMTheme(
                    if (isBlackoutEnabled) {
                        darkColorsPreset()
                    } else {
                        darkColors()
                    }
                ) {
                    Surface(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        shape = RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp
                        )
                    ) {
                        // Vertical scrolling keeps the whole form reachable when it is taller than
                        // the space the sheet gives it.
                        EditCardForm(
                            modifier = Modifier
                                .padding(16.dp)
                                .verticalScroll(rememberScrollState()),
                            state = state.value,
                            onValueChanged = viewModel::onCardNameChanged,
                            onSaveClick = viewModel::save,
                            onTextButtonClick = viewModel::cancelRequest,
                            onErrorDismiss = viewModel::resetForm
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // The block is cancelled when the fragment leaves RESUMED and starts again on each
            // resume. So loadCard runs again after every resume, and events are only collected
            // while resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val card = arguments?.getParcelable<RegisteredCardResult>("REGISTERED_CREDIT_CARD")
                if (card != null) {
                    viewModel.loadCard(card)
                } else {
                    // Nothing to edit: report an empty result and close
                    sendCardResult(null)
                    dismiss()
                }

                // collect suspends until the block is cancelled, which is why loadCard has to run
                // before it. Any event, including ones matched by neither branch, dismisses the
                // sheet.
                viewModel.events.collect { event ->
                    if (event == EditCardViewModel.Event.CancelRequest) {
                        // A cancel reports an empty result, the same as when no card was passed
                        // in.
                        sendCardResult(null)
                    } else if (event is EditCardViewModel.Event.CardSaved) {
                        sendCardResult(event.card)
                    }
                    dismiss()
                }
            }
        }
    }
}
