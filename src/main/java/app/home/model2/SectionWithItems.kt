/*
 * Sealed section type exposing a typed list of carousel items.
 */
package app.home.model2

import carousel.CarouselItem

sealed interface SectionWithItems<U : CarouselItem> : Section {
    val items: List<U>
}
