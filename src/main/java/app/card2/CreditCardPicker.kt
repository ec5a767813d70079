/*
 * Shows the add-card bottom sheet and reports its outcome through a callback. The constructor
 * registers a single fragment-result listener for REQUEST_CREDIT_CARD, tied to the activity's
 * lifecycle. pick stores the callback and then shows the dialog. The listener reads that stored
 * callback when a result arrives.
 */
package app.card2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentResultListener
import app.card.picker.CardPicker
import app.card.picker.CardPickerResult
import br.com.jalvirel.gastro.modules.card.adding.launcher.RegisteredCardResult
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardBottomDialogFragment
import app.payment.type.PaymentSummary

class CreditCardPicker constructor(activity: AppCompatActivity) : CardPicker {

    private val fragmentManager = activity.supportFragmentManager

    /**
     * A result bundle without REGISTERED_CREDIT_CARD, or any other request key, is reported as
     * Cancelled.
     */
    private val resultListener = FragmentResultListener { requestKey, result ->
        when (requestKey) {
            REQUEST_CREDIT_CARD ->
                if (result.containsKey(REGISTERED_CREDIT_CARD)) {
                    val card = result.getParcelable<RegisteredCardResult>(REGISTERED_CREDIT_CARD)
                    onCardInserted?.invoke(CardPickerResult.CardSelected(card as PaymentSummary))
                } else   {
                    onCardInserted?.invoke(CardPickerResult.Cancelled)
                }

            else ->
                onCardInserted?.invoke(CardPickerResult.Cancelled)
        }
    }

    private var onCardInserted : ((CardPickerResult) -> Unit)? = null

    init {
        fragmentManager.setFragmentResultListener(REQUEST_CREDIT_CARD, activity, resultListener)
    }

    override fun pick(
        onCardInserted : (CardPickerResult) -> Unit
    ) {
        // Each call replaces the previous callback, so only the latest caller hears the next
        // result, and nothing is delivered before the first pick.
        this.onCardInserted = onCardInserted
        val dialog = AddCardBottomDialogFragment()

        dialog.show(fragmentManager, ADD_CARD_FRAGMENT)
    }

    companion object {
        private const val REQUEST_CREDIT_CARD = "REQUEST_CREDIT_CARD"
        private const val REGISTERED_CREDIT_CARD = "REGISTERED_CREDIT_CARD"
        private const val ADD_CARD_FRAGMENT = "ADD_CARD_FRAGMENT"
    }

}
