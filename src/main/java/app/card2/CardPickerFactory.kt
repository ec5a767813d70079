/*
 * Marker type that narrows PickerFactory to card pickers and adds no members.
 */
package app.card2

import app.card.picker.PickerFactory

interface CardPickerFactory : PickerFactory
