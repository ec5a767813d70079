/*
 * Supplies CardSelectorFactoryImpl wherever a CardSelectorFactory is requested.
 */
package talsatro.di

import app.cardselect.CardSelectorFactory
import app.cardselect.CardSelectorFactoryImpl

object CardDetailModule {

    fun provideCardDetailRepository(): CardSelectorFactory = CardSelectorFactoryImpl
}
