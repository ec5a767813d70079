/*
 * Immutable record of one dated review: its three scores and description.
 */
package app.order2

import org.joda.time.DateTime

data class OrderReview(
    val id: String,
    val date: DateTime,
    val orderScore: Float,
    val companyScore: Float,
    val score: Float,
    val description: String,
)
