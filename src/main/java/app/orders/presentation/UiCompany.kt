/*
 * Display data for the company that received an order; imageUrl is optional.
 */
package app.orders.presentation

data class UiCompany(
    val id: String,
    val name: String,
    val phone: String,
    val imageUrl: String? = null
)
