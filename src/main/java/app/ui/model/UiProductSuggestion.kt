/*
 * Display model of a suggested product, where only id and title are required.
 */
package app.ui.model

data class UiProductSuggestion(
    val id: Int,
    val title: String,
    val message: String? = null,
    val imageUrl: String? = null,
    val price: String? = null,
)
