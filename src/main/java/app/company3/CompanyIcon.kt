/*
 * Icon named by a string with an optional tint, which defaults to null.
 */
package app.company3

data class CompanyIcon(
    val name: String,
    val tint: String? = null
)
