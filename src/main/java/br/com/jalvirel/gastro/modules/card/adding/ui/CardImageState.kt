/*
 * The states the card image can be in; only Loaded and Fallback can carry an image URL.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui

sealed class CardImageState {
    class Loaded(val imageUrl: String? = null) : CardImageState()
    class Fallback(val imageUrl: String? = null) : CardImageState()
    data object Default : CardImageState()
    data object Validating : CardImageState()
}
