/*
 * Masks expiry input as two digits, a slash, then four digits.
 */
package app.input.validation

import text.mask.MaskedTextTransformation
import text.mask.InputMask

internal class ExpiryDateMask : MaskedTextTransformation(InputMask("##/####"))
