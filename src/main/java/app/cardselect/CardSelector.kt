/*
 * Contract for opening a card picker that reports the chosen card, or null, through a callback.
 */
package app.cardselect

import androidx.appcompat.app.AppCompatActivity
import listing.card.ListingCardSource

interface CardSelector {
    fun launch(
        activity: AppCompatActivity,
        currentSelectedId: String?,
        onCardSelected: (ListingCardSource?) -> Unit
    )
}
