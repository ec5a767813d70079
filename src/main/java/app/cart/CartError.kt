/*
 * Holds one cart error; both message and code may be null.
 */
package app.cart

data class CartError(val message: String?, val code: String?)
