/*
 * Each call returns a new CreditCardEditHandler built on the passed activity.
 */
package app.strings

import androidx.appcompat.app.AppCompatActivity
import app.card.editing.CreditCardEditHandler

class DefaultCardEditorFactory: CardEditorFactory {

    override fun createEditor(activity: AppCompatActivity): CardEditor {
        return CreditCardEditHandler(activity)
    }
}
