/*
 * Opens a card-editing bottom dialog for a registered card and reports the outcome to the caller's
 * callback. The constructor registers one fragment result listener for the edit request key.
 * editCard stores the callback and then shows the dialog with the mapped card in its arguments.
 * When a result arrives, onFragmentResult turns it into an Edited action carrying the returned
 * card, or into a Cancel action.
 */
package app.card.editing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import app.payment.type.PaymentSummary
import app.strings.CardEditAction
import app.strings.CardEditor
import br.com.jalvirel.gastro.modules.card.editing.launcher.RegisteredCardResult
import br.com.jalvirel.gastro.modules.card.editing.ui.EditCardBottomDialogFragment

class CreditCardEditHandler(activity: AppCompatActivity) : CardEditor {

    private val fragmentManager = activity.supportFragmentManager
    private var onCardEdited: ((CardEditAction) -> Unit)? = null

    private val resultListener = FragmentResultListener { requestKey, result ->
        onFragmentResult(requestKey, result)
    }

    /**
     * Passing the activity as lifecycle owner ties result delivery to that activity's lifecycle,
     * so results reach the listener only while it is started.
     */
    init {
        fragmentManager.setFragmentResultListener(
            EDIT_CARD_REQUEST,
            activity,
            resultListener
        )
    }

    override fun editCard(registeredCard: PaymentSummary, onCardEdited: (CardEditAction) -> Unit) {
        // Only the latest callback is kept; a callback from an earlier call is replaced and is not
        // invoked afterwards.
        this.onCardEdited = onCardEdited

        EditCardBottomDialogFragment().apply {
            arguments = bundleOf(REGISTERED_CREDIT_CARD to RegisteredCardMapper.map(registeredCard))
        }.show(fragmentManager, REGISTERED_CREDIT_CARD_FRAGMENT_TAG)
    }

    private fun onFragmentResult(requestKey: String, result: Bundle) {
        when {
            // Both the request key and the presence of the card key must match before the
            // parcelable is read and cast.
            requestKey == EDIT_CARD_REQUEST && result.containsKey(REGISTERED_CREDIT_CARD) -> {
                onCardEdited?.invoke(
                    CardEditAction.Edited(
                        result.getParcelable<RegisteredCardResult>(REGISTERED_CREDIT_CARD) as RegisteredCardResult
                    )
                )
            }
            // Any other result, or one without a card, counts as a cancelled edit.
            else -> {
                onCardEdited?.invoke(CardEditAction.Cancel)
            }
        }
    }

    companion object {
        private const val EDIT_CARD_REQUEST = "REQUEST_EDIT_CREDIT_CARD"
        private const val REGISTERED_CREDIT_CARD = "REGISTERED_CREDIT_CARD"
        private const val REGISTERED_CREDIT_CARD_FRAGMENT_TAG = "EDIT_CARD_FRAGMENT"
    }
}
