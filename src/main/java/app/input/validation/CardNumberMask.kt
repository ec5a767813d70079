/*
 * Card number input mask with groupings for 14, 15 or 16 digits.
 */
package app.input.validation

import text.mask.MultiMaskTransformation
import text.mask.InputMask

internal class CardNumberMask : MultiMaskTransformation(arrayOf(
    InputMask("#### ###### ####"),
    InputMask("#### ###### #####"),
    InputMask("#### #### #### ####")
))
