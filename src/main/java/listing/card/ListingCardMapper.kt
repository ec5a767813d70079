/*
 * Converts payment summaries into listing cards, flagging expiry against the current month in São
 * Paulo time.
 */
package listing.card

import app.payment.type.PaymentSummary
import mapper.Mapper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

val converter = object : Mapper<PaymentSummary, ListingCard> {
  override fun map(from: PaymentSummary): ListingCard =
    ListingCard(
      id = from.id,
      name = from.name,
      maskedNumber = from.description,
      expired = from.isExpired()
    )
}

fun PaymentSummary.isExpired(): Boolean {
  val currentDate = DateTime(DateTimeZone.forID("America/Sao_Paulo"))
  // A card stays valid through its whole expiration month: with expiration month 5, it counts as
  // expired only from month 6 of that year.
  return currentDate.year > expirationYear ||
    currentDate.year == expirationYear && currentDate.monthOfYear > expirationMonth
}
