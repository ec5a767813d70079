package model

import app.analytics3.Trackable
import carousel.CarouselItem
import carousel.CarouselTagUi

/**
 * One product card of the home products carousel: image, tags over it, name, struck-through
 * original price (optional), price and the footer line.
 */
data class CarouselProduct(
    val media: String?,
    val title: String,
    val subtitle: String?,
    val price: String,
    val footer: String,
    val tags: List<CarouselTagUi>,
    override val tracking: Trackable? = null,
) : CarouselItem
