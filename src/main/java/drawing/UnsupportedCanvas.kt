/*
 * Supplies a Canvas in which every operation throws UnsupportedOperationException, including
 * drawing, clipping, transforms, layers and save/restore. It holds no state. An instance fills a
 * Canvas-typed slot, and any call that reaches it fails at once with the exception instead of
 * being silently ignored.
 */
package drawing

import androidx.compose.ui.graphics.Path
import geometry.Offset
import geometry.Rect
import graphics.Canvas
import graphics.ImageBitmap
import graphics.Paint

internal class UnsupportedCanvas: Canvas {
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun clipPath(path: Path, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun translate(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun scale(sx: Float, sy: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * Arc, rect, round-rect, line, circle, path, points and image calls all throw, whatever Paint
     * is passed.
     */
    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }

    override fun saveLayer(bounds: Rect, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawImage(image: ImageBitmap, topLeftOffset: Long, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawPoints(pointMode: Int, points: List<Offset>, paint: Paint) {
        throw UnsupportedOperationException()
    }

    /**
     * save and restore both throw, so even a balanced save/restore pair fails on its first call.
     */
    override fun save() {
        throw UnsupportedOperationException()
    }

    override fun restore() {
        throw UnsupportedOperationException()
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawLine(start: Long, end: Long, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawCircle(center: Long, radius: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun rotate(degrees: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawImageRect(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawPath(path: Path, paint: Paint) {
        throw UnsupportedOperationException()
    }

    /**
     * enableZ and disableZ also throw, so depth toggling is unavailable along with drawing.
     */
    override fun enableZ() {
        throw UnsupportedOperationException()
    }

    override fun disableZ() {
        throw UnsupportedOperationException()
    }

    /**
     * concat rejects every matrix, including an identity one, because no argument is examined
     * before throwing.
     */
    override fun concat(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

}
