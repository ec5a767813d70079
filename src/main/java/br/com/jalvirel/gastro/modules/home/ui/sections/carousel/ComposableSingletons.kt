/*
 * Holds two composable item renderers as object properties, so each access returns the same lambda
 * instance.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.carousel

import androidx.compose.runtime.Composable
import carousel.CarouselItem
import carousel.CircularItem

object ComposableSingletons {
    // Item content that draws nothing.
    val lambda1: @Composable (CarouselItem) -> Unit = {}
    /**
     * Passes each CircularItem unchanged to CircularCarouselItem.
     */
    val lambda2: @Composable (CircularItem) -> Unit = {
        CircularCarouselItem(
            item = it,
        )
    }
}
