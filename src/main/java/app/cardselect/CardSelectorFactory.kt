/*
 * Produces a CardSelector tied to a given activity.
 */
package app.cardselect

import androidx.appcompat.app.AppCompatActivity

interface CardSelectorFactory {
    fun create(activity: AppCompatActivity): CardSelector
}
