/*
 * Display-ready cart whose empty defaults stand for a cart with no content.
 */
package app.ui.model

data class UiCart(
    val products: List<UiProduct> = listOf(),
    val total: String = "",
    val company: String = "",
)
