/*
 * Marker type, with no members of its own, for home components that may sit in a carousel.
 */
package carousel

import app.home.model2.HomeComponent

interface CarouselItem : HomeComponent
