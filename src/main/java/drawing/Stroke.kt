/*
 * Describes an outline style with value semantics. Two Strokes are equal when width, miter, cap,
 * join and pathEffect all match, and hashCode combines the same five fields, so equal strokes hash
 * alike.
 */
package drawing

import graphics.PathEffect
import graphics.StrokeCap
import graphics.StrokeJoin

class Stroke(
    val width: Float = 0.0f,
    val miter: Float = 4.0f,
    val cap: StrokeCap = defaultCap,
    val join: StrokeJoin = defaultJoin,
    val pathEffect: PathEffect? = null
) : DrawStyle() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false

        return width == other.width &&
            miter == other.miter &&
            cap == other.cap &&
            join == other.join &&
            pathEffect == other.pathEffect
    }

    /**
     * Each step multiplies by 31. A null pathEffect adds 0, matching equals, which treats two null
     * effects as equal.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Stroke(width=$width, miter=$miter, cap=$cap, join=$join, pathEffect=$pathEffect)"
    }

    /**
     * With these defaults, Stroke() equals Stroke(width = 0f, miter = 4f), because Butt caps and
     * Miter joins fill in the rest.
     */
    companion object {

        /**
         * Default Stroke Cap used for Canvas drawing
         */
        val defaultCap: StrokeCap = StrokeCap.Butt

        /**
         * Default Stroke Join used for Canvas drawing
         */
        private val defaultJoin: StrokeJoin = StrokeJoin.Miter
    }
}
