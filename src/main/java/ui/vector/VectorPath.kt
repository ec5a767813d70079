/*
 * Holds one path of a vector image: its path nodes, fill type, fill and stroke brushes with their
 * alphas, stroke geometry and trim values. Equality and hashing cover all fourteen constructor
 * properties, so two separately built paths with the same values compare equal. copyGroup reads
 * each property into a PathComponent.
 */
package ui.vector

import androidx.compose.ui.graphics.PathFillType
import o0.Brush
import o0.StrokeCap
import o0.StrokeJoin

class VectorPath(
    val name: String,
    val pathData: List<PathNode>,
    val pathFillType: PathFillType,
    val fill: Brush?,
    val fillAlpha: Float,
    val stroke: Brush?,
    val strokeAlpha: Float,
    val strokeLineWidth: Float,
    val strokeLineCap: StrokeCap,
    val strokeLineJoin: StrokeJoin,
    val strokeLineMiter: Float,
    val trimPathStart: Float,
    val trimPathEnd: Float,
    val trimPathOffset: Float,
) : VectorNode() {
    /**
     * Float properties are compared by IEEE rules, where NaN never equals NaN, so this identity
     * check is what makes an instance with a NaN value equal to itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorPath) return false
        if (name != other.name) return false
        if (fill != other.fill) return false
        if (fillAlpha != other.fillAlpha) return false
        if (stroke != other.stroke) return false
        if (strokeAlpha != other.strokeAlpha) return false
        if (strokeLineWidth != other.strokeLineWidth) return false
        if (strokeLineCap != other.strokeLineCap) return false
        if (strokeLineJoin != other.strokeLineJoin) return false
        if (strokeLineMiter != other.strokeLineMiter) return false
        if (trimPathStart != other.trimPathStart) return false
        if (trimPathEnd != other.trimPathEnd) return false
        if (trimPathOffset != other.trimPathOffset) return false
        if (pathFillType != other.pathFillType) return false
        // pathData, a list compared element by element, comes last, after the scalar checks have
        // had a chance to return false.
        if (pathData != other.pathData) return false

        return true
    }

    /**
     * Folds the same fourteen properties with multiplier 31, and Int overflow wraps silently. Null
     * brushes add 0, and floats add their IEEE bit pattern, so a fillAlpha of 1.0f contributes
     * 1065353216.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + pathData.hashCode()
        result = 31 * result + (fill?.hashCode() ?: 0)
        result = 31 * result + fillAlpha.toBits()
        result = 31 * result + (stroke?.hashCode() ?: 0)
        result = 31 * result + strokeAlpha.toBits()
        result = 31 * result + strokeLineWidth.toBits()
        result = 31 * result + strokeLineCap.hashCode()
        result = 31 * result + strokeLineJoin.hashCode()
        result = 31 * result + strokeLineMiter.toBits()
        result = 31 * result + trimPathStart.toBits()
        result = 31 * result + trimPathEnd.toBits()
        result = 31 * result + trimPathOffset.toBits()
        result = 31 * result + pathFillType.hashCode()
        return result
    }
}
