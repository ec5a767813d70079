/*
 * Identifies a card brand by a numeric id only.
 */
package app.ui.model

data class UiCardBrand(val id: Int)
