/*
 * Display model of one product; by default it has no extra info lines and a Normal price whose
 * text is empty.
 */
package app.ui.model

import app.order3.ProductId
import kotlin.collections.emptyList

data class UiProduct(
    val id: ProductId,
    val quantity: String,
    val name: String,
    val additionalInfo: List<String> = emptyList(),
    val price: UiProductPrice = UiProductPrice.Normal("")
)
