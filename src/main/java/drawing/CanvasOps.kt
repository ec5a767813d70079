package drawing

import androidx.compose.ui.graphics.Path

/**
 * Transform and clip operations on a canvas. The pivots for scale and rotate are Long values like
 * DrawScope positions. clipOp is a plain Int, so the compiler does not check its range.
 */
interface CanvasOps {
    /**
     * Concatenates the current matrix with the specified matrix.
     */
    fun concat(matrix: FloatArray)

    /**
     * Modifies the current clip with the specified modification operation.
     *
     * @param left The left coordinate of the rectangle to perform the
     * operation with.
     * @param top The top coordinate of the rectangle to perform the
     * operation with.
     * @param right The right coordinate of the rectangle to perform the
     * operation with.
     * @param bottom The bottom coordinate of the rectangle to perform the
     * operation with.
     * @param clipOp The operation to apply to the clip.
     */
    fun clipRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        clipOp: Int
    )

    /**
     * Modifies the current clip with the specified modification operation.
     *
     * @param path The path to perform the operation with.
     * @param clipOp The operation to apply to the clip.
     */
    fun clipPath(
        path: Path,
        clipOp: Int
    )

    /**
     * Translates by the given offsets.
     *
     * @param left The translation to apply to the horizontal axis.
     * @param top The translation to apply to the vertical axis.
     */
    fun translate(left: Float, top: Float)

    /**
     * Scales the current transformation matrix by [scaleX] in the x-axis and [scaleY] on the y-axis
     * around the given [pivot] point.
     *
     * @param scaleX The scaling factor to apply to the X-axis
     * @param scaleY The scaling factor to apply to the Y-axis
     * @param pivot The point to scale around
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long)

    /**
     * Rotates the current transformation matrix by [degrees] around the given pivot point
     * represented by the [pivot] parameter.
     *
     * @param degrees Angle in degrees to rotate the contents of the canvas
     * @param pivot The point to rotate the given degrees around
     */
    fun rotate(
        degrees: Float,
        pivot: Long
    )

    /**
     * Takes a rectangle by its edges in the same left, top, right, bottom order as clipRect, but
     * with no clip operation.
     */
    fun addRect(left: Float, top: Float, right: Float, bottom: Float)

}
