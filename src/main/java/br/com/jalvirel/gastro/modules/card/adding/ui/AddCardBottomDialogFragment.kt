/*
 * Shows a card-entry form in a bottom sheet and reports the outcome to the caller through a
 * fragment result. The Compose form renders the view model's state and forwards each field edit,
 * save, cancel and error callback to AddCardViewModel. When the view is resumed, the fragment
 * tells the view model it has opened, passing a remote-config flag, and then listens for its
 * events. A cancel or an added card sets a result under REQUEST_CREDIT_CARD and then dismisses the
 * sheet.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.payment.type.PaymentSummary
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState.CardField.CARD_NAME
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState.CardField.CARD_NUMBER
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState.CardField.CVV
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState.CardField.EXPIRATION_DATE
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState.CardField.HOLDER_DOCUMENT
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState.CardField.HOLDER_NAME
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardViewModel.AddCardEvent.AddCardCanceled
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardViewModel.AddCardEvent.CardAdded
import br.com.jalvirel.gastro.modules.card.adding.ui.widgets.AddCardForm
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import addcard.AddCardBottomSheetBase
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch

class AddCardBottomDialogFragment : AddCardBottomSheetBase() {

    private val viewModel: AddCardViewModel by viewModels()

    /**
     * Must be assigned before the fragment resumes, because isBinValidationEnabled reads it there;
     * an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var remoteConfigProvider: ConfigStore

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.DMPrimeBottomSheetDialogTheme)
        // The sheet starts fully expanded, and with isHideable false a downward swipe cannot hide
        // it, although dragging stays enabled.
        dialog.behavior.state = STATE_EXPANDED
        dialog.behavior.isHideable = false
        dialog.behavior.isDraggable = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the form each time the view model's state flow emits.
                val state by viewModel.state.collectAsState()
                DMTheme {
                    AddCardForm(
                        modifier = Modifier.fillMaxWidth(),
                        state = state,
                        onCardNumberChange = { value, isValid -> viewModel.onFieldChanged(CARD_NUMBER, value, isValid) },
                        onExpirationDateChange = { value, isValid -> viewModel.onFieldChanged(EXPIRATION_DATE, value, isValid) },
                        onCvvChange = { value, isValid -> viewModel.onFieldChanged(CVV, value, isValid) },
                        onHolderNameChange = { value, isValid -> viewModel.onFieldChanged(HOLDER_NAME, value, isValid) },
                        onHolderDocumentChange = { value, isValid -> viewModel.onFieldChanged(HOLDER_DOCUMENT, value, isValid) },
                        onCardNameChange = { value, isValid -> viewModel.onFieldChanged(CARD_NAME, value, isValid) },
                        onSaveClick = { viewModel.save() },
                        onCancelClick = { viewModel.close() },
                        onErrorShown = { viewModel.onErrorShown(it) },
                        onSheetDismiss = { viewModel.clearError() }
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // The block restarts every time the fragment returns to RESUMED and is cancelled when
            // it leaves, so onOpened runs again on each resume, not just once.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.onOpened(isBinValidationEnabled())
                viewModel.events.collect {
                    when (it) {
                        AddCardCanceled -> setEmptyResult()
                        is CardAdded -> setCardResult(it.card)
                    }
                    // Runs after both event kinds, so the sheet closes right after its result has
                    // been set.
                    dismiss()
                }
            }
        }
    }

    /**
     * The flag is read again on every resume, so a changed remote value takes effect the next time
     * the sheet resumes.
     */
    fun isBinValidationEnabled(): Boolean = remoteConfigProvider.toBooleanConfig().getBoolean("is_bin_validation_enabled")

    private fun setEmptyResult() {
        setFragmentResult(REQUEST_CREDIT_CARD, bundleOf())
    }

    /**
     * A null card still produces a result, with an empty bundle. For example, CardAdded(null)
     * gives a bundle with no REGISTERED_CREDIT_CARD key, which the caller sees exactly as it sees
     * a cancel.
     */
    private fun setCardResult(card: PaymentSummary?) {
        val result = card?.let { bundleOf(REGISTERED_CREDIT_CARD to it) } ?: bundleOf()
        setFragmentResult(REQUEST_CREDIT_CARD, result)
    }

    /**
     * The caller listens on REQUEST_CREDIT_CARD and reads the added card from
     * REGISTERED_CREDIT_CARD.
     */
    companion object {
        const val REQUEST_CREDIT_CARD = "REQUEST_CREDIT_CARD"
        const val REGISTERED_CREDIT_CARD = "REGISTERED_CREDIT_CARD"
    }

}
