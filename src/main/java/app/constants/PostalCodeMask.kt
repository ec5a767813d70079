/*
 * Shares one MaskedFormatter that shapes input into the #####-### pattern.
 */
package app.constants

import com.vicmikhailau.maskededittext.MaskedFormatter

object PostalCodeMask {
    val postalCodeMask = MaskedFormatter("#####-###")
}
