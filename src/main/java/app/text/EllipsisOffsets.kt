/*
 * Computes the horizontal shift that moves an ellipsized line's visible text and ellipsis so it
 * ends at the layout width, or is centred when the paragraph is centre-aligned. Each method
 * handles one paragraph direction and returns zero otherwise, so callers can add both results.
 * Both methods measure the visible run from the line up to the layout's ellipsis start, then add
 * the width of the ellipsis as measured with the given paint.
 */
package app.text

import app.textlayout.isLineEllipsized
import android.graphics.Paint
import android.text.Layout

object EllipsisOffsets {
    /**
     * paint defaults to the layout's own paint. Java callers must pass it, because there is no
     * JvmOverloads.
     */
    @JvmStatic
    fun leftEllipsisOffset(layout: Layout,
                     line: Int,
                     paint: Paint = layout.paint): Float =
            with(layout) {
                val left = getLineLeft(line)
                // Applies only to an ellipsized left-to-right line whose left edge lies before
                // zero. For example, width 100, left -20, ellipsis start at x 60 and ellipsis
                // width 10 give ellipsizedLeft 80 and ellipsizedRight 90. The offset is then 20 +
                // 10 = 30, or 20 + 5 = 25 when centred.
                if (isLineEllipsized(line) &&
                        getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
                        left < 0) {
                    val offStart = left
                    val ellipsizedLeft =
                            getPrimaryHorizontal(getLineStart(line) +
                                    getEllipsisStart(line)) - left
                    val ellipsizedRight = ellipsizedLeft +
                            paint.measureText(ELLIPSIS)
                    if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                        (Math.abs(offStart) + (width - ellipsizedRight) / 2)
                    } else {
                        Math.abs(offStart) + (width - ellipsizedRight)
                    }
                } else {
                    0f
                }
            }

    @JvmStatic
    fun rightEllipsisOffset(layout: Layout,
                            line: Int,
                            paint: Paint = layout.paint): Float =
            with(layout) {
                // Mirror case for a right-to-left line that extends past the width. For example,
                // width 100, line right 130, ellipsis start at x 50 and ellipsis width 10 give
                // ellipsizedRight 90. The offset is then -30 - 10 = -40, or -35 when centred,
                // which is a shift to the left.
                if (isLineEllipsized(line) &&
                        getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT &&
                        width < getLineRight(line)) {
                    val offStart = getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line))
                    val ellipsizedRight = getLineRight(line) - offStart +
                            paint.measureText(ELLIPSIS)
                    if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                        (width - getLineRight(line)) - (width - ellipsizedRight) / 2.0f
                    } else {
                        (width - getLineRight(line)) - (width - ellipsizedRight)
                    }
                } else {
                    0f
                }
            }

    /**
     * The single-character ellipsis, U+2026, measured with the caller's paint.
     */
    private const val ELLIPSIS: String = "\u2026"
}
