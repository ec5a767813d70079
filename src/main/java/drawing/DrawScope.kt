/*
 * Declares the drawing surface that shapes, paths, images and points are drawn through. Each shape
 * comes in overloads taking either a Long color or a Brush, followed by alpha, an optional
 * ColorFilter and a BlendMode. Filled or outlined rendering is chosen by the DrawStyle argument,
 * of which Stroke is one subtype. Positions and sizes are passed as Long values, and the companion
 * object holds the default blend mode and filter quality. Because it extends Density,
 * implementations also supply the density conversions.
 */
package drawing

import unit.Density
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import geometry.Offset
import graphics.BlendMode
import graphics.Brush
import graphics.ColorFilter
import graphics.FilterQuality
import graphics.ImageBitmap
import graphics.PathEffect
import graphics.StrokeCap

interface DrawScope : Density {

    val drawContext: DrawContext
    val layoutDirection: LayoutDirection
    val size: Long
    val center: Long

    fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: StrokeCap,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    fun drawLine(
        brush: Brush,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: StrokeCap,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    fun drawRoundRect(
        brush: Brush,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    /**
     * Unlike the Brush overload above, this one takes style before alpha, so positional callers
     * must follow each signature's own order.
     */
    fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    fun drawRect(
        brush: Brush,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    fun drawPath(
        path: Path,
        color: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    fun drawPath(
        path: Path,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    fun drawImage(
        image: ImageBitmap,
        topLeft: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    /**
     * Draws the srcOffset/srcSize region of the image into the dstOffset/dstSize region. Unlike
     * the other draw calls it also takes a FilterQuality, whose default is kept in the companion.
     */
    fun drawImage(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality
    )

    fun drawCircle(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    /**
     * pointMode is a plain Int, so the values it accepts are set by the implementation, not by
     * this signature.
     */
    fun drawPoints(
        points: List<Offset>,
        pointMode: Int,
        color: Long,
        strokeWidth: Float,
        cap: StrokeCap,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )

    /**
     * Default values used for parameters in various DrawScope draw methods
     */
    companion object {
        // SrcOver draws the source on top of what is already on the surface, the usual default for
        // layering.
        val defaultBlendMode: BlendMode = BlendMode.SrcOver

        val defaultFilterQuality: FilterQuality = FilterQuality.Low
    }
}
