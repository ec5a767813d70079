package text.mask

/**
 * priority defaults to maxLength, which counts only '#' placeholders, so literal characters never
 * add to it.
 */
interface InputMask {

    /**
     * Determines which mask will be selected on the transformation.
     */
    fun priority(): Int = maxLength()

    /**
     * Defines the maximum number of digits allowed for the transformation.
     */
    fun maxLength(): Int = format().count { it == '#' }

    /**
     * Defines the mask pattern. Examples: `###-#####`, `(##) ####-####`, etc.
     */
    fun format(): String

}
