package app.arrays

import kotlin.jvm.JvmField

object ArrayUtils {
  @JvmField
  val EMPTY_INTS = IntArray(0)
  @JvmField
  val EMPTY_LONGS = LongArray(0)
  @JvmField
  val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

  /**
   * Searches the first [size] elements of the specified array for the specified value using the binary
   * search algorithm. The array must be sorted prior to making this call.
   *
   * If the value is found, its index is returned. Otherwise, a negative integer, whose value is `(-(insertion point) - 1)`,
   * is returned.
   *
   * @param value the value to find
   * @return the index of the value or a negative integer, whose value is `-(insertion point) - 1`
   */
  @JvmStatic
  fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    // A size of 0 gives hi = -1, so the loop is skipped and -1 is returned.
    var hi = size - 1
    while (lo <= hi) {
      // Infix `ushr` binds looser than `+`, so this is `(lo + hi) ushr 1`. The unsigned shift
      // keeps mid correct even if the sum overflows Int.
      val mid = lo + hi ushr 1
      val midVal = array[mid]
      if (midVal < value) {
        lo = mid + 1
      } else if (midVal > value) {
        hi = mid - 1
      } else {
        return mid // value found
      }
    }
    // `inv()` is `-lo - 1`, so the result is always negative. Searching 5 in [1, 3, 7] ends with
    // lo = 2 and returns -3.
    return lo.inv() // value not present
  }

  /**
   * Searches the first [size] elements of the specified array for the specified value using the binary
   * search algorithm. The array must be sorted prior to making this call.
   *
   * If the value is found, its index is returned. Otherwise, a negative integer, whose value is `(-(insertion point) - 1)`,
   * is returned.
   *
   * @param value the value to find
   * @return the index of the value or a negative integer, whose value is `-(insertion point) - 1`
   */
  @JvmStatic
  fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
      // `(lo + hi) ushr 1`, as in binarySearchInt, so an overflowing sum still gives the right
      // midpoint.
      val mid = lo + hi ushr 1
      val midVal = array[mid]
      if (midVal < value) {
        lo = mid + 1
      } else if (midVal > value) {
        hi = mid - 1
      } else {
        return mid  // value found
      }
    }
    return lo.inv() // value not present
  }

  /**
   * Check if 2 objects are the same as defined in [Object.equals].
   */
  @JvmStatic
  fun objectsEqual(first: Any?, second: Any?): Boolean {
    return if (first == second) true else false
  }

  /**
   * Rounds [need] up to the smallest value of the form `2^i - 12` with `4 <= i < 32`,
   * or returns [need] unchanged if it is larger than all of them.
   *
   * @param need Amount of memory needed for that array in bytes
   * @return The rounded amount of bytes.
   */
  @JvmStatic
  fun idealByteArraySize(need: Int): Int {
    // For need = 100, the first fit is i = 7 (128 - 12 = 116), so 116 is returned. Any need up to
    // 4 returns 4.
    for (i in 4..31) if (need <= (1 shl i) - 12) return (1 shl i) - 12
    return need
  }

  /**
   * Rounds a count of 4-byte elements up the same way as [idealByteArraySize].
   *
   * @param need Number of integer elements needed
   * @return The rounded number of integer elements.
   */
  @JvmStatic
  fun idealIntArraySize(need: Int): Int {
    // need = 10 gives 40 bytes, which rounds to 52, so 13 ints are returned.
    return idealByteArraySize(need * 4) / 4
  }

  /**
   * Rounds a count of 8-byte element slots up the same way as [idealByteArraySize].
   *
   * @param need Number of object slots needed
   * @return The rounded number of object slots.
   */
  @JvmStatic
  fun idealObjectArraySize(need: Int): Int {
    // need = 10 gives 80 bytes, which rounds to 116. Integer division then returns 14 slots.
    return idealByteArraySize(need * 8) / 8
  }

}
