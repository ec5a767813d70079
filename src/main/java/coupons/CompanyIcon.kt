/*
 * Names an icon shown for a company, with an optional tint that defaults to null.
 */
package coupons

data class CompanyIcon(
    val name: String,
    val tint: String? = null
)
