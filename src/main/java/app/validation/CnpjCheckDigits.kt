/*
 * Computes the two CNPJ check digits from the first twelve digits with two weighted mod-11 sums.
 * The second sum also includes the first check digit. Both digits are returned as one
 * two-character string for the validator to compare.
 */
package app.validation

/**
 * Calculates the check digits for a CNPJ number.
 */
internal object CnpjCheckDigits {

    fun computeCheckDigits(cnpj: String): String = cnpj.calculateCheckDigits()

    /**
     * Built fresh on every access, because applyWeight removes weights as it goes and a shared
     * list would be empty on the second call; this gives twelve weights, 5 to 2 then 9 to 2.
     */
    private val weightsFirst: MutableList<Int>
        get() = (5 downTo 2).plus(9 downTo 2).toMutableList()
    /**
     * Thirteen weights, 6 to 2 then 9 to 2, covering the twelve digits plus the first check digit.
     */
    private val weightsSecond: MutableList<Int>
        get() = (6 downTo 2).plus(9 downTo 2).toMutableList()

    private fun List<Int>.checkDigit() = sum() % 11
    /**
     * A remainder of 0 or 1 gives digit 0, otherwise 11 minus it; e.g. remainder 3 gives 8.
     */
    private fun Int.calculateVerifier(): Int = if (this >= 2) 11 - this else 0
    private fun MutableList<Int>.getNextWeight() = if (isNotEmpty()) removeAt(0) else null

    // Multiplies each digit by the next weight; digits without a weight count as zero.
    private fun List<Int>.applyWeight(weights: MutableList<Int>): List<Int> = map {
        weights.getNextWeight()?.times(it) ?: 0
    }

    private fun List<Int>.firstCheckDigit(): Int =
        applyWeight(weightsFirst).checkDigit().calculateVerifier()

    private fun List<Int>.secondCheckDigit(firstVerifier: Int): Int =
        this.plus(firstVerifier).applyWeight(weightsSecond).checkDigit().calculateVerifier()

    private fun String.calculateCheckDigits(): String =
        this.map { it.toString().toInt() }.let {
            val first = it.firstCheckDigit()
            val second = it.secondCheckDigit(first)
            "$first$second"
        }
}
