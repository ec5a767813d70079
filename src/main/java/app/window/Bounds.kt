package app.window

import android.graphics.Rect

class Bounds(
    val left: Int,
    val top: Int,
    private val right: Int,
    private val bottom: Int
) {

    /**
     * Creates a new Bounds instance from an Android framework [Rect].
     * @param rect the [Rect] to convert from.
     */
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    /**
     * Not clamped, so this is negative when bottom lies above top.
     */
    val height
        get() : Int = bottom - top

    val width
        get(): Int = right - left

    /**
     * Either side zero is enough. For example, width 0 with height 5 is empty.
     */
    val isEmpty: Boolean
        get() = height == 0 || width == 0

    /**
     * Creates a [Rect] from `this` [Bounds].
     */
    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    /**
     * Mixes all four edges, the same fields equals compares, so equal bounds hash alike.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Bounds::class.java) return false
        other as Bounds
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        return bottom == other.bottom
    }

    override fun toString(): String {
        // Prints, for example, "Bounds { [0,0,10,20] }".
        return "${Bounds::class.java.simpleName} { " + "[$left,$top,$right,$bottom] }"
    }

}
