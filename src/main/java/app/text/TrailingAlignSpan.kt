/*
 * Span that reserves no leading margin. Instead it uses the margin-drawing callback to translate
 * the canvas horizontally for an ellipsized last line, by the offset that EllipsisOffsets
 * computes.
 */
package app.text

import app.textlayout.isLineEllipsized
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class TrailingAlignSpan : LeadingMarginSpan {
    override fun getLeadingMargin(firstLine: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        left: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        // start belongs to the line being drawn, and only the layout's final line is shifted.
        if (line != layout.lineCount - 1) return

        if (!layout.isLineEllipsized(line)) return
        // At most one term is non-zero, because a line has only one paragraph direction.
        val offset = EllipsisOffsets.leftEllipsisOffset(layout, line, paint) +
                EllipsisOffsets.rightEllipsisOffset(layout, line, paint)
        if (offset != 0f) {
            // The translation is not undone here, so it carries over to whatever is drawn on this
            // canvas afterwards.
            canvas!!.translate(offset, 0f)
        }
    }
}
