/*
 * Holds a company id, an optional name and an online flag.
 */
package menu

data class Company(
    val id: String,
    val name: String?,
    val isOnline: Boolean,
)
