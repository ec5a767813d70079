/*
 * Computes the two CPF check digits from the first nine digits with two weighted mod-11 sums. The
 * second sum also includes the first check digit. Both digits are returned as one two-character
 * string for the validator to compare.
 */
package app.validation

/**
 * Calculates the check digits for a CPF number.
 */
internal object CpfCheckDigits {

    fun computeCheckDigits(input: String): String = input.calculateCheckDigits()

    /**
     * Built fresh on every access, because applyWeight removes weights as it goes; this gives nine
     * weights, from 10 down to 2.
     */
    private val weightsFirst: MutableList<Int>
        get() = 10.downTo(2).toMutableList()
    /**
     * Ten weights, 11 down to 2, covering the nine digits plus the first check digit.
     */
    private val weightsSecond: MutableList<Int>
        get() = 11.downTo(2).toMutableList()

    private fun List<Int>.checkDigit() = sum() % 11
    /**
     * A remainder of 0 or 1 gives digit 0, otherwise 11 minus it; e.g. remainder 7 gives 4.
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
