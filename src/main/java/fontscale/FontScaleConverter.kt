package fontscale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * Utility member for converting between sp and dp units.
 * @param fromSpValues Array of SP values the dp values map to.
 * @param toDpValues Array of DP values that map to SP values.
 */
class FontScaleConverter(private val fromSpValues: FloatArray, private val toDpValues: FloatArray) : ScaleConverter {

    /**
     * Entries pair by index. Lookup uses binarySearch, so each array must also be sorted
     * ascending.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    companion object {

        private fun interpolate(
            sourceValue: Float,
            sourceValues: FloatArray,
            targetValues: FloatArray
        ): Float {
            // Tables hold magnitudes only. The sign is split off and reapplied, so -12 maps like
            // 12 and is then negated.
            val sign = sign(sourceValue)
            val absSourceValue = abs(sourceValue)
            val sourceValuesIndex = sourceValues.binarySearch(absSourceValue)
            val absTargetValue: Float

            if (sourceValuesIndex >= 0) {
                // we found the source value in the lookup table, so just grab the corresponding
                // target value as the result.
                absTargetValue = targetValues[sourceValuesIndex]
            } else {
                // Didn't find source value, so find neighboring values.
                var leftSourceValue = 0f
                // On a miss, binarySearch returns -(insertionPoint) - 1. For example, searching 11
                // in [8, 10, 12] gives -3, so the right index is 2 and the left is 1.
                val rightSourceValueIndex = -(sourceValuesIndex + 1)
                val leftSourceValueIndex = rightSourceValueIndex - 1

                var leftTargetValue = 0f
                val rightTargetValue: Float
                val rightSourceValue: Float

                // Past the last entry, scale by the last pair's ratio: with a last pair of 100 ->
                // 200, 150 maps to 300. This returns early with sourceValue still signed.
                if (leftSourceValueIndex >= sourceValues.size - 1) {
                    // This value is outside the range of the high end of the lookup table.
                    // Scale it by the ratio of the last target value to the last source value.
                    val lastSourceValue = sourceValues[sourceValues.size - 1]
                    val lastTargetValue = targetValues[sourceValues.size - 1]
                    // Avoids dividing by a zero last source value.
                    if (lastSourceValue == 0f) return 0f
                    return sourceValue * (lastTargetValue / lastSourceValue)
                }
                else if (leftSourceValueIndex == -1) {
                    // This value is lower than the bottom of the lookup table.
                    // Use the first value and zero to interpolate down to 0.
                    rightSourceValue = sourceValues[0]
                    // The left source and target stay 0, so values below the table interpolate
                    // toward the origin.
                    rightTargetValue = targetValues[0]
                } else {
                    // Grab the neighboring 2 values.
                    leftSourceValue = sourceValues[leftSourceValueIndex]
                    rightSourceValue = sourceValues[rightSourceValueIndex]
                    leftTargetValue = targetValues[leftSourceValueIndex]
                    rightTargetValue = targetValues[rightSourceValueIndex]
                }

                // Finally interpolate the result using all the values we determined above.
                absTargetValue = Interpolator.interpolate(
                    leftTargetValue,
                    rightTargetValue,
                    leftSourceValue,
                    rightSourceValue,
                    absSourceValue
                )
            }
            // sign(0) is 0, so a zero input always yields zero.
            return absTargetValue * sign
        }
    }

    /**
     * Converts dp to sp.
     *
     * @param dp Looks up dp value in conversion table and returns corresponding sp value.
     * @return Interpolated value.
     */
    override fun dpToSp(dp: Float): Float {
        // Uses the same tables with roles swapped, so toDpValues must be ascending too.
        return interpolate(dp, toDpValues, fromSpValues)
    }

    /**
     * Converts sp to dp.
     *
     * @param sp Looks up sp value in conversion table and returns corresponding dp value.
     * @return Interpolated value.
     */
    override fun spToDp(sp: Float): Float {
        return interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        // Arrays otherwise compare by reference, so contents are compared here; hashCode matches
        // this.
        return Arrays.equals(fromSpValues, other.fromSpValues) && Arrays.equals(toDpValues, other.toDpValues)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(fromSpValues) * 31 + Arrays.hashCode(toDpValues)
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=" + Arrays.toString(fromSpValues) +
                ", toDpValues=" + Arrays.toString(toDpValues) + "}"
    }

}
