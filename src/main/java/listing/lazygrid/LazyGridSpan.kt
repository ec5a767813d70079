package listing.lazygrid

/**
 * Packs the number of line slots an item occupies.
 *
 * @param currentLineSpan the number of slots; it must be greater than 0.
 */
fun toGridSpan(currentLineSpan: Int): Long {
  // Zero or negative spans throw IllegalArgumentException before any packing happens.
  require(currentLineSpan > 0) { "The span value should be higher than 0" }
  return AddressItem.fromLineSpan(currentLineSpan)
}
