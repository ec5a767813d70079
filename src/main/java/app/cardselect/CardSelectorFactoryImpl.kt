/*
 * Stateless singleton whose every create call builds a new CardSelectorLauncher for that activity.
 */
package app.cardselect

import androidx.appcompat.app.AppCompatActivity

object CardSelectorFactoryImpl : CardSelectorFactory {
    override fun create(activity: AppCompatActivity): CardSelector {
        return CardSelectorLauncher(activity)
    }
}
