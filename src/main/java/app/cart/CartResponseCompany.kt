/*
 * Identifies a cart's company; only id is non-null.
 */
package app.cart

data class CartResponseCompany(val id: String, val name: String?, val city: String?, val category: String?)
