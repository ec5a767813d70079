/*
 * Holds a company's name, numeric rating and image string, and is open for subclassing.
 */
package app.company

open class CompanyInfo(
    val name: String,
    val rating: Double,
    val image: String
)
