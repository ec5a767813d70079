/*
 * Describes the read-only values a card source exposes for listing, mirroring ListingCard's
 * fields.
 */
package listing.card

interface ListingCardSource {
  val id: String
  val name: String
  val maskedNumber: String
  val isExpired: Boolean
}
