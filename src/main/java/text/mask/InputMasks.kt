/*
 * Builds an InputMask from a pattern string, keeping the default priority and maxLength.
 */
package text.mask

fun InputMask(format: String): InputMask = object : InputMask {

    override fun format(): String = format
}
