/*
 * Builds a Compose VectorPainter from an ImageVector. rememberVectorPainter copies the group
 * returned by image.h() into a fresh GroupComponent tree with copyGroup. createVectorPainter then
 * derives a default size from the density and a viewport size from that. configurePainter applies
 * both sizes together with the name, the tint filter and the mirroring flag. The finished painter
 * is cached with remember under a key packed from image.f() and the density.
 */
package ui.vector

import a1.Density
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.platform.LocalDensity
import n0.m_2
import n0.n_2
import o0.ColorFilter

/**
 * Mutates the given painter with each value and returns that same instance, so createVectorPainter
 * can pass a new VectorPainter straight through.
 */
fun configurePainter(painter: VectorPainter, defaultSize: Long, viewportSize: Long, name: String, intrinsicColorFilter: ColorFilter?, autoMirror: Boolean): VectorPainter {
    painter.y(defaultSize)
    painter.u(autoMirror)
    painter.v(intrinsicColorFilter)
    painter.z(viewportSize)
    painter.x(name)
    return painter
}

// A tint color of 16L means no tint filter is applied
private fun createTintFilter(tintColor: Long, tintBlendMode: Int): ColorFilter? =
    if (tintColor != 16L) {
        // Any other color is passed with the blend mode to ColorFilter.b.a to produce the filter.
        ColorFilter.b.a(tintColor, tintBlendMode)
    } else {
        null
    }

/**
 * Walks currentGroup's children by index and mirrors each into target, returning target.
 * VectorPath children become PathComponents carrying all fourteen path properties. VectorGroup
 * children become GroupComponents filled by a recursive call, so the copy is as deep as the source
 * nesting. A child of any other type matches no branch and is skipped.
 */
fun copyGroup(target: GroupComponent, currentGroup: VectorGroup): GroupComponent {
    for (i in 0 until currentGroup.A()) {
        when (val child = currentGroup.d(i)) {
            is VectorPath -> {
                val component = PathComponent().apply {
                    k(child.pathData)
                    l(child.pathFillType)
                    j(child.name)
                    h(child.fill)
                    i(child.fillAlpha)
                    m(child.stroke)
                    n(child.strokeAlpha)
                    r(child.strokeLineWidth)
                    o(child.strokeLineCap)
                    p(child.strokeLineJoin)
                    q(child.strokeLineMiter)
                    u(child.trimPathStart)
                    s(child.trimPathEnd)
                    t(child.trimPathOffset)
                }
                // The child's own index i is reused, keeping target's indexes aligned with
                // currentGroup's.
                target.i(i, component)
            }
            is VectorGroup -> {
                val component = GroupComponent().apply {
                    p(child.k())
                    s(child.s())
                    t(child.v())
                    u(child.w())
                    v(child.D())
                    w(child.E())
                    q(child.m())
                    r(child.p())
                    o(child.f())
                }
                // The subgroup is filled before target.i receives it, so each subtree is built
                // bottom-up.
                copyGroup(component, child)
                target.i(i, component)
            }
        }
    }
    return target
}

/**
 * Computes defaultSize first because toViewportSize needs it as the fallback for a NaN viewport
 * dimension.
 */
fun createVectorPainter(density: Density, imageVector: ImageVector, root: GroupComponent): VectorPainter {
    val defaultSize = toDefaultSize(density, imageVector.e(), imageVector.d())
    val viewportSize = toViewportSize(defaultSize, imageVector.l(), imageVector.k())
    return configurePainter(
        VectorPainter(root),
        defaultSize,
        viewportSize,
        imageVector.g(),
        createTintFilter(imageVector.j(), imageVector.i()),
        imageVector.c(),
    )
}

private fun toDefaultSize(density: Density, defaultWidth: Float, defaultHeight: Float): Long =
    n_2.a(density.f1(defaultWidth), density.f1(defaultHeight))

/**
 * A NaN viewport width or height is replaced by a value read from defaultSize with m_2.i or m_2.g;
 * any other value is used as given.
 */
private fun toViewportSize(defaultSize: Long, viewportWidth: Float, viewportHeight: Float): Long =
    n_2.a(
        if (viewportWidth.isNaN()) m_2.i(defaultSize) else viewportWidth,
        if (viewportHeight.isNaN()) m_2.g(defaultSize) else viewportHeight,
    )

@Composable
fun rememberVectorPainter(image: ImageVector): VectorPainter {
    val densityObj = LocalDensity.current
    // Remember key: image.f() in the high 32 bits, the screen density in the low 32 bits
    val density = (image.f().toRawBits().toLong() shl 32) or (densityObj.density.toRawBits().toLong() and 0xffffffffL)

    // The block reruns only when this key changes. Masking with 0xffffffffL stops a negative Int
    // from sign-extending into the high 32 bits, where it would overwrite the bits of image.f().
    return remember(density) {
        val root = GroupComponent()
        // root is filled before createVectorPainter runs, so VectorPainter receives the complete
        // copied tree.
        copyGroup(root, image.h())
        createVectorPainter(
            densityObj,
            image,
            root,
        )
    }
}
