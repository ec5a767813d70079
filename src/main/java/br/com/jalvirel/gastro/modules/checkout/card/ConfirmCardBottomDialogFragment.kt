/*
 * Shows a bottom sheet asking the user to confirm a previously chosen card and reports the answer
 * to the caller as a fragment result. The card name and number arrive as arguments in onCreate.
 * They are pushed into a state flow and rendered by Compose in onCreateView. Confirm and cancel
 * clicks each log an analytics event and go through sendResult, which marks the result as sent and
 * dismisses the sheet. onDismiss then reports a plain dismissal only when no result was sent and
 * the activity is not changing configuration.
 */
package br.com.jalvirel.gastro.modules.checkout.card

import app.checkout.analytics.CheckoutEvent
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import cardconfirm.BaseBottomSheetDialogFragment
import app.cardconfirm.SelectedCardToConfirm as SelectedCard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.analytics3.AnalyticsTracker
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import styles.StyleIds
import app.theme.darkColors
import app.theme.darkColorsPreset

/**
 * BottomDialogFragment that displays the card confirmation screen
 *
 * This dialog provides its result back through setFragmentResult
 */
class ConfirmCardBottomDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Starts with an empty name and number until onCreate fills it from the arguments; the Compose
     * content collects it, so a new value recomposes the card texts.
     */
    private val cardFlow: MutableStateFlow<SelectedCard> = MutableStateFlow(SelectedCard("", ""))

    @Inject
    lateinit var appMetricsTracker: AnalyticsTracker

    @Inject
    lateinit var remoteConfigProvider: ConfigStore

    /**
     * A getter, so the remote flag is read again on every recomposition that builds the theme
     * rather than once.
     */
    private val isBlackoutEnabled get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_blackout_enabled")

    /**
     * Set by sendResult so that the onDismiss triggered by its own dismiss() call does not add a
     * second RESULT_DISMISS.
     */
    private var resultSent = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), StyleIds.bottomSheetDialogTheme)
        // Opens fully expanded; skipCollapsed makes a downward drag hide the sheet instead of
        // stopping at the peek height.
        bottomSheetDialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        return bottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.bottomSheetDialogTheme)
        with(arguments) {
            // Null arguments or absent keys fall back to empty strings, so the sheet still opens,
            // showing blank card text.
            val name = this?.getString("CARD_NAME", "") ?: ""
            val number = this?.getString("CARD_NUMBER", "") ?: ""
            cardFlow.value = SelectedCard(name, number)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val selectedCard = cardFlow.collectAsState()

                DMTheme(
                    colors = if (isBlackoutEnabled) darkColorsPreset() else darkColors()
                ) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                    ) {
                        CardSelectionConfirmation(
                            modifier = Modifier.padding(bottom = 16.dp),
                            cardName = selectedCard.value.name,
                            cardNumber = selectedCard.value.number,
                            onConfirmClick = {
                                appMetricsTracker.trackEvent(
                                    CheckoutEvent.CheckoutCardConfirmationClicked(
                                        CheckoutEvent.ButtonType.ConfirmButtonType
                                    )
                                )
                                sendResult("RESULT_CONFIRMED")
                            },
                            onCancelClick = {
                                appMetricsTracker.trackEvent(
                                    CheckoutEvent.CheckoutCardConfirmationClicked(
                                        CheckoutEvent.ButtonType.OthersButtonType
                                    )
                                )
                                sendResult("RESULT_RESELECT")
                            }
                        )
                    }
                }
            }
        }
    }

    // Reports a dismissal only when no other result was sent before
    override fun onDismiss(dialog: DialogInterface) {
        // A dismissal caused by a configuration change such as rotation is not reported, since the
        // activity is being recreated rather than the user closing the sheet.
        if (!resultSent && activity?.isChangingConfigurations != true) sendResult("RESULT_DISMISS")
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the sheet from the background logs the opened
        // event again.
        appMetricsTracker.trackEvent(CheckoutEvent.CheckoutCardConfirmationOpened)
    }

    private fun sendResult(result: String) {
        // The flag must be set before the dismiss() call below, because dismissing ends in
        // onDismiss, which checks it.
        resultSent = true
        // The caller listens on this request key and reads the outcome string from the result
        // bundle.
        setFragmentResult(
            requestKey = "CARD_CONFIRMATION_REQUEST",
            result = bundleOf(
                "CARD_CONFIRMATION_RESULT" to result,
            )
        )
        dismiss()
    }

    companion object

}
