/*
 * Holds one rotary scroll input as a value: pixels on both axes, uptime and device id. equals,
 * hashCode and toString are written by hand over all four private fields. Two events are equal
 * only when every field matches, with the Float fields compared by ==.
 */
package input.rotary

/**
 * Input event specific to a rotary device scrolling
 */
class RotaryScrollEvent(
    private val verticalScrollPixels: Float,
    private val horizontalScrollPixels: Float,
    private val uptimeMillis: Long,
    private val inputDeviceId: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (other !is RotaryScrollEvent) return false

        return other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.inputDeviceId == inputDeviceId
    }

    /**
     * Combines the fields with multiplier 31 in the same order equals checks them, so equal events
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + inputDeviceId
        return result
    }

    /**
     * The output labels the device field deviceId.
     */
    override fun toString(): String {
        return "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis," +
            "deviceId=$inputDeviceId)"
    }
}
