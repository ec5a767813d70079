/*
 * Returns a new CreditCardPicker bound to the given activity on each call.
 */
package app.card2

import androidx.appcompat.app.AppCompatActivity
import app.card.picker.CardPicker

object CreditCardPickerFactory : CardPickerFactory {
    override fun create(activity: AppCompatActivity): CardPicker {
        return CreditCardPicker(activity)
    }
}
