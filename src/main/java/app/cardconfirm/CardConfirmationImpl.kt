/*
 * Shows a card confirmation bottom sheet and suspends the caller until the sheet reports a choice.
 * confirm registers a fragment result listener, then shows the dialog with the card's name and
 * number as arguments. onResult maps the returned string to a ConfirmResult and resumes the call.
 */
package app.cardconfirm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import br.com.jalvirel.gastro.modules.checkout.card.ConfirmCardBottomDialogFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

internal object CardConfirmationImpl : CardConfirmation {
    private const val FRAGMENT_REQUEST_KEY = "CARD_CONFIRMATION_REQUEST"
    private const val FRAGMENT_RESULT_KEY = "CARD_CONFIRMATION_RESULT"
    private const val FRAGMENT_TAG = "CARD_CONFIRMATION_FRAGMENT"

    override suspend fun confirm(
        activity: AppCompatActivity,
        selectedCard: SelectedCardToConfirm,
    ): ConfirmResult {
        return suspendCoroutine { continuation ->
            val fragmentManager = activity.supportFragmentManager
            // The listener is registered before the dialog is shown so that a result set by the
            // dialog has a receiver. Tying it to the activity's lifecycle means results are
            // delivered only while the activity is at least started.
            fragmentManager.setFragmentResultListener(
                FRAGMENT_REQUEST_KEY,
                activity,
                createResultListener(continuation),
            )
            ConfirmCardBottomDialogFragment().apply {
                arguments = bundleOf(
                    "CARD_NAME" to selectedCard.name,
                    "CARD_NUMBER" to selectedCard.number,
                )
                show(fragmentManager, FRAGMENT_TAG)
            }
        }
    }

    private fun createResultListener(
        continuation: Continuation<ConfirmResult>,
    ) = FragmentResultListener { key, bundle ->
        onResult(continuation, key, bundle)
    }

    private fun onResult(
        continuation: Continuation<ConfirmResult>,
        key: String,
        bundle: Bundle,
    ) {
        if (key != FRAGMENT_REQUEST_KEY) {
            return
        }

        // A value of "RESULT_RESELECT" gives Reselect. A missing value, or any string other than
        // the two known ones, falls through to Dismissed.
        val result = when (bundle[FRAGMENT_RESULT_KEY]) {
            "RESULT_CONFIRMED" -> ConfirmResult.Confirmed
            "RESULT_RESELECT" -> ConfirmResult.Reselect
            else -> ConfirmResult.Dismissed
        }
        continuation.resumeWith(Result.success(result))
    }
}
