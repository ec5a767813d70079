package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class ProductBarState(
    initialHeightOffsetLimit: Float,
    initialHeightOffset: Float
) {

    companion object {
        /**
         * The default [Saver] implementation for [ProductBarState].
         */
        val Saver: Saver<ProductBarState, *> = listSaver(
            save = {
                listOf(
                    it.heightOffsetLimit,
                    it.heightOffset,
                )
            },
            restore = {
                ProductBarState(
                    initialHeightOffsetLimit = it[0],
                    initialHeightOffset = it[1],
                )
            }
        )
    }

    private val heightOffsetLimitState = mutableStateOf(value = initialHeightOffsetLimit)

    private var heightOffsetState = mutableStateOf(value = initialHeightOffset)


    /** The top app bar's height offset limit in pixels. */
    val heightOffsetLimit: Float
        get() = heightOffsetLimitState.value

    /** The top app bar's current height offset in pixels. */
    val heightOffset: Float
        get() = heightOffsetState.value

    /**
     * A value that represents the collapsed height percentage of the app bar.
     *
     * A `0.0` represents a fully expanded bar, and `1.0` represents a fully collapsed one.
     */
    val collapsedFraction: Float
        get() = if (heightOffsetLimit != 0f) {
            (heightOffset / heightOffsetLimit).coerceIn(0f, 1f)
        } else {
            // For example, a limit of -200 and an offset of -50 give 0.25. A zero limit returns 0
            // instead of dividing by zero.
            0f
        }

    /**
     * The value is stored unclamped, so the offset may go above 0 or below the limit.
     */
    fun setHeightOffset(newOffset: Float) {
        heightOffsetState.value = newOffset
    }

    /**
     * Updates the height offset, coerced in the range `[[heightOffsetLimit], 0].`
     */
    fun updateHeightOffset(newOffset: Float) {
        // The limit must be at most 0. With a positive limit, coerceIn throws
        // IllegalArgumentException.
        heightOffsetState.value = newOffset.coerceIn(heightOffsetLimit, 0f)
    }

    /**
     * The current offset is not re-clamped to the new limit.
     */
    fun setHeightOffsetLimit(limit: Float) {
        heightOffsetLimitState.value = limit
    }
}
