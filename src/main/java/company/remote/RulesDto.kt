/*
 * Holds coupon rules; its description key must appear in the input but may be null.
 */
package company.remote

import kotlinx.serialization.Serializable

@Serializable
data class RulesDto(
    val description: String?
)
