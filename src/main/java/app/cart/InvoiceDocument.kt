/*
 * Carries whether an invoice document is required and its value; both have defaults.
 */
package app.cart

data class InvoiceDocument(
    val isRequired: Boolean = false,
    val document: String = ""
)
