/*
 * Holds a listed card; when it is expired, the display name keeps only the text before " •" and
 * appends an expired tag.
 */
package listing.card

data class ListingCard(
  val id: String,
  val name: String,
  val maskedNumber: String,
  val expired: Boolean = false
) {
  val displayName =
    if (expired) name.substringBefore(" \u2022") + " \u2022 Expirado"
    else name
}
