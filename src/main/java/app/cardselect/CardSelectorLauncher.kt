/*
 * Opens a card-selection screen through the AndroidX activity result API and passes its outcome to
 * a one-shot callback. The constructor registers the contract, and launch stores the callback and
 * then starts the screen with a scene transition.
 */
package app.cardselect

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import br.com.jalvirel.gastro.modules.card.listing.ui.CardSelectionContract
import br.com.jalvirel.gastro.modules.card.listing.ui.SelectionResult
import listing.card.ListingCardSource

class CardSelectorLauncher(
    activity: AppCompatActivity
) : CardSelector {

    private var onCardSelected: ((ListingCardSource?) -> Unit)? = null

    /**
     * The AndroidX API requires registration before the activity starts, so this object must be
     * built early, for example in onCreate.
     */
    private val launcher = activity.registerForActivityResult(CardSelectionContract()) { result ->
        when (result) {
            is SelectionResult.NoneSelected -> onCardSelected?.invoke(null)
            is SelectionResult.Selected -> onCardSelected?.invoke(result.selectedResult)
        }
        // Cleared after each result, so a stray later result does nothing and the lambda is not
        // retained.
        onCardSelected = null
    }

    override fun launch(
        activity: AppCompatActivity,
        currentSelectedId: String?,
        onCardSelected: (ListingCardSource?) -> Unit
    ) {
        // A second launch before a result arrives replaces the earlier callback.
        this.onCardSelected = onCardSelected
        launcher.launch(currentSelectedId, ActivityOptionsCompat.makeSceneTransitionAnimation(activity))
    }
}
