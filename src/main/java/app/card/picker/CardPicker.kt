package app.card.picker

/**
 * Opens the add-card flow; the callback receives the card added or Cancelled.
 */
interface CardPicker {
    fun pick(onCardInserted: (CardPickerResult) -> Unit)
}
