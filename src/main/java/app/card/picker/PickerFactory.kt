package app.card.picker

import androidx.appcompat.app.AppCompatActivity

/**
 * Builds a card picker bound to one activity.
 */
interface PickerFactory {
    fun create(activity: AppCompatActivity): CardPicker
}
