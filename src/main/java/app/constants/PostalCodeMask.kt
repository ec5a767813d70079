package app.constants

import mask.PhoneMaskFormatter

object PostalCodeMask {
    /**
     * Pattern is five placeholders, a hyphen, then three, like 12345-678.
     */
    val postalCodeMask = PhoneMaskFormatter("#####-###")
}
