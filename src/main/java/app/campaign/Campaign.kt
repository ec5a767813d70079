/*
 * Immutable value holder for a campaign's id, name, description and image URL.
 */
package app.campaign

data class Campaign(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String
)
