/*
 * Parses the month from the first two characters of expirationDate and the year from its last
 * four, using 0 whenever parsing fails.
 */
package card

internal fun Card.getExpirationMonth(): Int {
	return expMonth()
}

internal fun Card.getExpirationYear(): Int {
	return expYear()
}

private fun Card.expMonth(): Int {
	val month = expirationDate
		.take(2)
		.toIntOrNull() ?: 0

	return month
}

// Four-digit year reduced to two digits, e.g. 2027 -> 27
private fun Card.expYear(): Int {
	val year = expirationDate
		.takeLast(4)
		.toIntOrNull()
		?.minus(2000)

	return year ?: 0
}
